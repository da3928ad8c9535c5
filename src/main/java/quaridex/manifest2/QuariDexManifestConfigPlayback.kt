/*
 * Holds the Android playback mode as an uninterpreted string value.
 */
package quaridex.manifest2

internal data class QuariDexManifestConfigPlayback(
    val androidMode: String,
)
