package app.models

/**
 * One titled section of the voice-control command list: the section's name (a string resource, as
 * the voice-control properties' CommandSection holds it) and its commands in the order the
 * properties list them.
 */
data class CommandSectionViewState(
    val sectionName: Int,
    val commands: List<VoiceControlCommandViewState>,
)
