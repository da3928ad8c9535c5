package app.media3

/**
 * A source of playback progress: the current position and the total length, in milliseconds.
 */
interface ProgressCallback {
    fun getTimestamp(): Long
    fun getDuration(): Long
}
