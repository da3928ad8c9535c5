package app.earbuds.control

/** A copy of this state with the given toggles changed (the Kotlin form of copy$default). */
fun HeadphonesToggleState.copy(
    isVoiceControlOn: Boolean = this.isVoiceControlOn,
    isSoloModeOn: Boolean = this.isSoloModeOn,
    isHiFiModeOn: Boolean = this.isHiFiModeOn,
    isWearDetectionOn: Boolean = this.isWearDetectionOn,
    isReducedVoicePromptsOn: Boolean = this.isReducedVoicePromptsOn,
    voiceControlLoading: Boolean = this.voiceControlLoading,
): HeadphonesToggleState = HeadphonesToggleState(
    isVoiceControlOn,
    isSoloModeOn,
    isHiFiModeOn,
    isWearDetectionOn,
    isReducedVoicePromptsOn,
    voiceControlLoading,
)
