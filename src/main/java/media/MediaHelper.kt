package media

import android.media.MediaMetadataRetriever

/** Points a metadata retriever at in-memory media. */
interface MediaHelper {
    fun initialize(mediaMetadataRetriever: MediaMetadataRetriever, ByteBuffer: Any?)
}
