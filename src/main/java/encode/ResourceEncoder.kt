package encode

import java.io.File

/** Writes a resource to a file. */
interface ResourceEncoder {
    fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy
    fun encode(resource: Any?, file: File, options: EncodeOptions): Boolean
}
