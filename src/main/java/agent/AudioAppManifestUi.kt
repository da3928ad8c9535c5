/*
 * Page URL, title and icon; socket and banner URLs may be null.
 */
package agent

data class AudioAppManifestUi(
    val url: String,
    val title: String,
    val icon: AudioAppManifestUiIcon,
    val webSocketURL: String?,
    val bannerUrl: String?
)
