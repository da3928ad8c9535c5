/*
 * Pairs a wake phrase and its identifier with an agent id.
 */
package agent

data class AudioAppManifestWakeWord(
    val identifier: String,
    val phrase: String,
    val agentId: String
)
