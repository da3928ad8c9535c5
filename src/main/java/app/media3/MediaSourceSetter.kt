package app.media3

import android.media.MediaMetadataRetriever

/**
 * Points a metadata retriever at a media source (a ParcelFileDescriptor).
 */
interface MediaSourceSetter {
    fun setSourceFromFd(retriever: MediaMetadataRetriever, source: Any?)
}
