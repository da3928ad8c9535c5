/*
 * Wraps the manifest's required playback settings in its config section.
 */
package quaridex.manifest2

internal data class QuariDexManifestConfig(
    val playback: QuariDexManifestConfigPlayback,
)
