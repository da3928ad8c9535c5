/*
 * Pairs an input and an output language string.
 */
package luna.agents

data class AgentLanguages(
    val inputLanguage: String,
    val outputLanguage: String,
)
