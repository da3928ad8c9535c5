package codec

import app.core.holder.TaggedHolder

/** Creates, configures and starts a codec for a configuration. */
interface MediaCodecAdapterFactory {
    fun createAdapter(configuration: TaggedHolder): MediaCodecAdapter
}
