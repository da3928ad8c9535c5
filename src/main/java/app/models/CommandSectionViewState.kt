package app.models

/**
 * One titled section of the voice-control command list: the section's name and its commands in
 * the order the device reports them.
 */
data class CommandSectionViewState(
    val sectionName: String,
    val commands: List<VoiceControlCommandViewState>,
)
