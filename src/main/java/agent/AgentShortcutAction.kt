/*
 * An AgentShortcut tied to one agent id, plus an action string.
 */
package agent

data class AgentShortcutAction(
    override val id: String,
    override val title: String,
    override val icon: AudioAppManifestUiIcon,
    val agentId: String,
    val action: String,
) : AgentShortcut
