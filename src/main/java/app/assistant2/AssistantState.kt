package app.assistant2

/**
 * Immutable UI snapshot. Every update replaces the whole value through copy.
 */
data class AssistantState(
    val isUpgraded: Boolean,
    val isPurchasable: Boolean,
    val defaultWakeWord: String?,
    val isVoiceControlEnabled: Boolean,
    val showVoiceControlSection: Boolean,
    val isLoading: Boolean
)
