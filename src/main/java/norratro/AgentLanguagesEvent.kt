package norratro

import voice.profile.VoiceLanguage2

/**
 * The languages the current agent offers (cloud, input and output), each named in the app
 * language, sent to the agent UI.
 */
data class AgentLanguagesEvent(
    val availableCloudLanguages: List<VoiceLanguage2>,
    val availableInputLanguages: List<VoiceLanguage2>,
    val availableOutputLanguages: List<VoiceLanguage2>,
) : AgentEvent
