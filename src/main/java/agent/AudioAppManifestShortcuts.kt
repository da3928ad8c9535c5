/*
 * Groups shortcut actions under one id, title, icon, categories and rendering type.
 */
package agent

data class AudioAppManifestShortcuts(
    val id: String,
    val title: String,
    val icon: AudioAppManifestUiIcon,
    val categories: List<String>,
    val renderingType: String,
    val actions: ArrayList<AgentShortcut>
)
