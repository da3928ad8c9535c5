/*
 * Like Agent, but holds a nullable AudioProfile object instead of an id, and adds available
 * shortcuts.
 */
package agent

import voice.profile.AudioProfile

data class AgentInfo(
    val id: String,
    val label: String,
    val iconURL: String,
    val inputOutputLanguageCannotBeSame: Boolean,
    val settings: AgentSettings,
    val availableCloudLanguages: List<String>,
    val audioProfile: AudioProfile?,
    val availableShortcuts: List<AgentShortcut>,
)
