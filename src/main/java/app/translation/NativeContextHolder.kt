package app.translation

/**
 * Holds the handle of a native engine context (kind 5: a whisper speech-to-text context); 0 means
 * none or already freed.
 */
class NativeContextHolder(val kind: Int) {
    @JvmField
    var handle: Long = 0L

    /** The same handle under the name the recognizer uses. */
    var ptr: Long
        get() = handle
        set(value) {
            handle = value
        }
}
