/*
 * Holds a parsed manifest's version, type and UI, with optional shortcuts and config.
 */
package quaridex.manifest2

internal data class QuariDexManifest(
    val version: String,
    val type: String,
    val ui: QuariDexManifestUi,
    val shortcuts: QuariDexManifestShortcuts?,
    val config: QuariDexManifestConfig?,
)
