package codec

import android.media.MediaCodec

/**
 * A started codec used synchronously; `listener` is told of its events, if given.
 */
class SynchronousCodecAdapter(override val codec: MediaCodec, val listener: Any?) : MediaCodecAdapter {
    override fun release() {
        codec.release()
    }
}
