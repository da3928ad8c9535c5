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
    val isLoading: Boolean,
    val assistant: String? = null
) {
    companion object {
        /**
         * The copy the Java jobs call (UpdateOptionsJob, UpdateWarningStateJob): bit i of [mask]
         * keeps property i of [state] instead of the given value; isLoading (bit 5) is passed no
         * value and always kept.
         */
        @JvmStatic
        fun copy(
            state: AssistantState,
            isUpgraded: Boolean,
            isPurchasable: Boolean,
            defaultWakeWord: String?,
            isVoiceControlEnabled: Boolean,
            showVoiceControlSection: Boolean,
            mask: Int,
        ): AssistantState = state.copy(
            isUpgraded = if (mask and 1 != 0) state.isUpgraded else isUpgraded,
            isPurchasable = if (mask and 2 != 0) state.isPurchasable else isPurchasable,
            defaultWakeWord = if (mask and 4 != 0) state.defaultWakeWord else defaultWakeWord,
            isVoiceControlEnabled = if (mask and 8 != 0) state.isVoiceControlEnabled else isVoiceControlEnabled,
            showVoiceControlSection = if (mask and 16 != 0) state.showVoiceControlSection else showVoiceControlSection,
        )
    }
}
