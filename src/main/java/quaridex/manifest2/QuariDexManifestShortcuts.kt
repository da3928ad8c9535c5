/*
 * Describes a shortcut by id, title, icon, categories and rendering type.
 */
package quaridex.manifest2

internal data class QuariDexManifestShortcuts(
    val id: String,
    val title: String,
    val icon: QuariDexManifestUiIcon,
    val categories: List<String>,
    val renderingType: String,
)
