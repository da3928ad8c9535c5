/*
 * Writes the side-tone switch through the view model, which reads it back into the screen state,
 * then registers a "side-tone" feature-toggle event with the in-app activation mode.
 */
package app.settings2

import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import app.events.featureToggleEvent

class SideToneEnabledCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        // This runs first, so the event is registered only after the write and read-back finish.
        viewModel.setSideToneEnabled(enabled = enabled)
        AppContainer.rentaNex.registerObserver(
            event = featureToggleEvent(
                enabled = enabled,
                featureType = "side-tone",
                featureId = FeatureId.SIDE_TONES.id,
                activationMode = PurchaseSource.IN_APP
            )
        )
    }
}
