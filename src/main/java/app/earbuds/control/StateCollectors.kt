package app.earbuds.control

import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The collectors that StateSyncCoroutine starts on the settings sheet's view model: each takes the
 * values of one flow into the sheet's UiState. The second constructor argument is the compiled
 * lambda's continuation slot (null); it is not used.
 */

/** The event-log collector: the quality-program (analytics) opt-in shown by the sheet's switch. */
class EventCollector(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val enabled = value as Boolean
        withContext(viewModel.dispatchers.main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isAnalyticsEnabled = enabled)
        }
    }
}

/** The headset's wear-detection state (the primary toggle); an unknown (null) state changes nothing. */
class WearDetectionCollector(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val enabled = value as Boolean? ?: return
        withContext(viewModel.dispatchers.main) {
            val state = viewModel.uiState.value
            viewModel.uiState.value = state.copy(
                headphonesToggleState = state.headphonesToggleState.copy(isWearDetectionOn = enabled)
            )
        }
    }
}

/** The headset's hi-fi mode (the secondary toggle). */
class HiFiStateCollector(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val enabled = value as Boolean
        withContext(viewModel.dispatchers.main) {
            val state = viewModel.uiState.value
            viewModel.uiState.value = state.copy(
                headphonesToggleState = state.headphonesToggleState.copy(isHiFiModeOn = enabled)
            )
        }
    }
}

/**
 * The headset's acoustic feedback (the tertiary toggle): feedback on means the voice prompts are not
 * reduced (as acousticFeedbackApply stores it), written by ObserveDebugToggleJob on the main thread.
 */
class AcousticFeedbackCollector(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        ObserveDebugToggleJob(viewModel)(!(value as Boolean))
    }
}
