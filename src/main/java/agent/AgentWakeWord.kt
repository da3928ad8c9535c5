/*
 * Links an agent id to a WakeWord and its identifier string.
 */
package agent

data class AgentWakeWord(
    val agentId: String,
    val wakeWordIdentifier: String,
    val wakeWord: WakeWord,
)
