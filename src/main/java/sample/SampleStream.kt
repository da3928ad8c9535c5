package sample

import decoder.DecoderInputBuffer

/**
 * A stream of media samples: whether data is ready, errors, skipping, and reading one sample into
 * a buffer (returning what was read, -4 for a buffer).
 */
interface SampleStream {
    fun isReady(): Boolean
    fun maybeThrowError()
    fun skipData(j: Long): Int
    fun readData(s: Any?, buffer: DecoderInputBuffer, flags: Int): Int
}
