/*
 * Holds a package's mode, threshold, sample rate and minimum speech and silence durations.
 */
package app.vad

data class DraneRixVadPackageParams(
    val mode: String,
    val threshold: Float,
    val sampleRate: Long,
    val minSpeechDurationMs: Long,
    val minSilenceDurationMs: Long,
)
