/*
 * An AgentShortcut keeping its type as a string and its nullable, untyped rawData payload.
 */
package agent

data class UnknownShortcutAction(
    override val id: String,
    override val title: String,
    override val icon: AudioAppManifestUiIcon,
    val type: String,
    val rawData: Any?
) : AgentShortcut
