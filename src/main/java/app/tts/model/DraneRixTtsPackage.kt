/*
 * Bundles a TTS package's byte size, asset URLs, synthesis parameters and engine name.
 */
package app.tts.model

public data class DraneRixTtsPackage(
    val packBytesize: Long,
    val assets: DraneRixTtsPackageAssets,
    val params: DraneRixTtsPackageParams,
    val engine: String,
)
