/*
 * Language choice for one direction: its current code, an optional default, whether it is
 * available, and the options.
 */
package agent

data class AgentLanguageSettings(
    val languageCode: String,
    val defaultLanguage: String?,
    val isAvailable: Boolean,
    val availableLanguages: List<String>,
)
