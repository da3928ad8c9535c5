/*
 * Pushes the current gain slider value to the device and reports it as an analytics event. ANC
 * sends it as volume and every other mode, including null, sends it as balance, both on the
 * repository's dispatcher, before the event is registered.
 */
package app.action

import app.di12.AppContainer
import app.hearing.data.BalanceUpdater
import app.hearing.data.VolumeUpdater
import app.hearing.model.SuperhearingMode
import app.events.featureIntensityEvent
import kotlinx.coroutines.withContext

suspend fun VoiceControlViewModel.ApplyGainProgress() {
    val store = HearingModesUseCases
    // A null hearingMode falls through to the balance branch.
    if (uiState.hearingMode == SuperhearingMode.ANC) {
        val cn = store.hearingUseCases.updateVolumeUseCase
        val vol = uiState.gainProgress
        val r = cn.value.hearingModesRepository
        withContext(
            r.storeDependencies.dispatcher,
            VolumeUpdater(r, vol, null)
        )
    } else {
        val cn1 = store.hearingUseCases.updateBalanceUseCase
        val b = uiState.gainProgress
        val r1 = cn1.value.hearingModesRepository
        withContext(
            r1.storeDependencies.dispatcher,
            BalanceUpdater(r1, b, null)
        )
    }
    // No event is sent when hearingMode is null, and TRANSPARENCY and OFF share one feature name.
    uiState.hearingMode?.let { hearingMode ->
        val featureName = when (hearingMode) {
            SuperhearingMode.ANC -> "adjustable-anc"
            SuperhearingMode.TRANSPARENCY -> "adjustable-stay-aware-mode"
            SuperhearingMode.OFF -> "adjustable-stay-aware-mode"
        }
        // The intensity is reported as a fraction of the 0..100 progress.
        AppContainer.rentaNex.registerObserver(
            featureIntensityEvent(
                featureName,
                (uiState.gainProgress / 100)
            )
        )
    }
}
