/*
 * Switches the hearing mode on the repository, records it in uiState, logs a feature-toggle event
 * and then dispatches the mode as a command, in that order.
 */
package app.action

import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import app.hearing.model.SuperhearingMode
import app.events.featureToggleEvent

suspend fun VoiceControlViewModel.SetHearingMode(hearingMode: SuperhearingMode) {
    val store = HearingModesUseCases
    val useCase = store.hearingUseCases.setHearingModeUseCase
    // A null current mode counts as OFF, so turning off from it calls setTransparency(false).
    val currentMode = uiState.hearingMode ?: SuperhearingMode.OFF
    val r = useCase.value.hearingModesRepository
    when (hearingMode) {
        SuperhearingMode.ANC -> {
            r.setPowerState(true)
        }

        SuperhearingMode.TRANSPARENCY -> {
            r.setTransparency(true)
        }

        SuperhearingMode.OFF -> {
            // Example: going from ANC to OFF calls setPowerState(false), while going from
            // TRANSPARENCY to OFF calls setTransparency(false).
            if (currentMode == SuperhearingMode.ANC) {
                r.setPowerState(false)
            } else {
                r.setTransparency(false)
            }
        }
    }
    uiState = uiState.copy(hearingMode = hearingMode)
    // Enabled is false only for OFF, which is reported under the stay-aware name and the
    // TRANSPARENCY id.
    AppContainer.rentaNex.registerObserver(
        featureToggleEvent(
            hearingMode != SuperhearingMode.OFF,
            when (hearingMode) {
                SuperhearingMode.ANC -> "adjustable-anc"
                else -> "adjustable-stay-aware-mode"
            },
            when (hearingMode) {
                SuperhearingMode.ANC -> FeatureId.ANC.id
                else -> FeatureId.TRANSPARENCY.id
            },
            PurchaseSource.IN_APP
        )
    )
    dispatchCommand(hearingMode)
}
