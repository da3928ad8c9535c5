/*
 * Writes the screen state's sideTonesGain through the view model, then registers a "side-tones"
 * intensity event with the gain read again from the state.
 */
package app.settings2

import app.di12.AppContainer
import app.events.featureIntensityEvent

class SideToneLevelCoroutine(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.setSideToneLevel(value = viewModel.getState().sideTonesGain)
        AppContainer.rentaNex.registerObserver(
            event = featureIntensityEvent(
                featureType = "side-tones",
                intensity = viewModel.getState().sideTonesGain
            )
        )
    }
}
