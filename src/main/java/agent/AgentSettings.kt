/*
 * Groups an agent's two notification settings with separate input and output language settings.
 */
package agent

data class AgentSettings(
    val autoCopy: AgentNotification,
    val responseNotification: AgentNotification,
    val inputLanguageSettings: AgentLanguageSettings,
    val outputLanguageSettings: AgentLanguageSettings,
)
