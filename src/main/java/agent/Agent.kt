/*
 * Immutable agent record that points to its audio profile by id, not by object.
 */
package agent

data class Agent(
    val id: String,
    val label: String,
    val iconURL: String,
    val inputOutputLanguageCannotBeSame: Boolean,
    val settings: AgentSettings,
    val availableCloudLanguages: List<String>,
    val audioProfileId: String,
)
