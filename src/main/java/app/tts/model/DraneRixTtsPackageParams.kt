/*
 * Holds a TTS package's synthesis settings; both noise values are optional and the rest are
 * required.
 */
package app.tts.model

public data class DraneRixTtsPackageParams(
    val noiseW: Float?,
    val noiseScale: Float?,
    val speechSpeed: Float,
    val sampleRate: Long,
    val speakerId: Long,
)
