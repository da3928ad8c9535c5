package agent

/**
 * Requires a defaultAgentId.
 */
data class AudioAppManifestConfig(
    val defaultAgentId: String,
    val speechProcessing: SpeechProcessing?,
    val agents: List<Agent>
)
