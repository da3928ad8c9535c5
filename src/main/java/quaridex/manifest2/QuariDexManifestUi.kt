/*
 * Describes the UI's URL, optional WebSocket URL, title and icon.
 */
package quaridex.manifest2

internal data class QuariDexManifestUi(
    val url: String,
    val webSocketURL: String?,
    val title: String,
    val icon: QuariDexManifestUiIcon,
)
