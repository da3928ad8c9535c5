package agent

/**
 * Requires a defaultAgentId; agents is a mutable ArrayList of shortcuts.
 */
data class AudioAppManifestConfig(
    val defaultAgentId: String,
    val speechProcessing: SpeechProcessing?,
    val agents: ArrayList<AgentShortcut>
)
