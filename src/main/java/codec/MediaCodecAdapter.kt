package codec

import android.media.MediaCodec

/** Access to a started media codec. */
interface MediaCodecAdapter {
    val codec: MediaCodec
    fun release()
}
