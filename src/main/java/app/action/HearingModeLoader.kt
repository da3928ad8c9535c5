/*
 * Loads the hearing-mode screen state and then keeps it updated. The supported modes decide
 * supportMode, and the current mode state fills hearingMode and gain while isLoading brackets the
 * read. Only after that are flow collectors launched in the receiver's scope, for mode changes,
 * sheet state, sheet events and two voice-control flows.
 */
package app.action

import androidx.compose.runtime.snapshotFlow
import app.hearing.data.ObserveStateCoroutine
import app.hearing.model.HearingModeAncOff
import app.hearing.model.HearingModeTransparency
import app.voice.VoiceControlRegistry
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

suspend fun VoiceControlViewModel.HearingModeLoader() {
    val store = HearingModesUseCases
    val cn = store.hearingUseCases.supportedHearingModesUseCase
    val r = cn.value.hearingModesRepository
    val list = r.getSupportedModes()
    val hasAnc = list.contains(HearingModeAncOff)
    val hasTrans = list.contains(HearingModeTransparency)
    // Example: a list with both entries gives ANC_AND_TRANSPARENCY, and a list with neither leaves
    // supportMode null.
    val mode = when {
        hasAnc && hasTrans -> AnchorMode.ANC_AND_TRANSPARENCY
        hasAnc -> AnchorMode.ANC
        hasTrans -> AnchorMode.TRANSPARENCY
        else -> null
    }
    uiState = uiState.copy(
        supportMode = mode,
        isLoading = true
    )
    val cn1 = store.hearingUseCases.hearingModeStateUseCase
    val state = cn1.value.getHearingModeState()
    // A null gain is stored as 0f and hides the gain control.
    uiState = uiState.copy(
        hearingMode = state.superhearingMode,
        gainProgress = state.gain ?: 0f,
        shouldShowGain = state.gain != null,
        isLoading = false
    )
    applyAdjustableMode(state.superhearingMode)
    val cn2 = store.hearingUseCases.hearingModeEnabledUseCase
    // The state is taken before the check suspends.
    uiState = uiState.copy(showHiFiModeWarning = cn2.value.isHearingModeEnabled())
    val cn3 = store.hearingUseCases.observeHearingModeUseCase
    val r1 = cn3.value.hearingModesRepository
    // The observation flow is obtained on the repository's dispatcher, and collection then runs in
    // the receiver's scope.
    val flow = withContext(
        r1.storeDependencies.dispatcher,
        ObserveStateCoroutine(r1, null)
    )
    // Each collector keeps running after this function returns, so each call adds another set of
    // them.
    flow.onEach(AnchorContinuation(this, null) as suspend (Any?) -> Unit).launchIn(this)
    val cn4 = store.hearingUseCases.sheetData
    val sd = cn4.value
    sd.state.onEach(ExpandContinuation(this, null) as suspend (Any?) -> Unit).launchIn(this)
    sd.events.onEach(ToggleContinuation(this, null) as suspend (Boolean) -> Unit).launchIn(this)
    val voiceControlManager = VoiceControlRegistry.manager
    (StateFlowMapper(this, 0)(voiceControlManager) as kotlinx.coroutines.flow.Flow<*>).launchIn(this)
    (StateFlowMapper(this, 1)(voiceControlManager) as kotlinx.coroutines.flow.Flow<*>).launchIn(this)
}
