/*
 * Turns the device's multipoint setting to the opposite of the view model's isEnabled flag, then
 * registers a feature-toggle event carrying that new value. Turning it on goes through
 * repositoryWrapper and turning it off through repositoryHolder.
 */
package app.crosssell3

import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import app.crosssell3.MultipointFlows as UpgradeStateMachine
import app.events.featureToggleEvent

suspend fun multipointToggleCoroutine(viewModel: ScreenViewModel, flows: UpgradeStateMachine) {
    if (viewModel.getState().isEnabled) {
        flows.repositoryHolder.value.deviceRepository.device.multipoint().setState(false)

    } else {
        flows.repositoryWrapper.value.deviceRepository.device.multipoint().setState(true)
    }
    // The state is not changed above, so the event's enabled value matches the value just written.
    AppContainer.rentaNex.registerObserver(
        featureToggleEvent(
            enabled = viewModel.getState().isEnabled.not(),
            featureType = "multipoint",
            featureId = FeatureId.MULTI_POINT.id,
            activationMode = PurchaseSource.IN_APP,
        )
    )
}
