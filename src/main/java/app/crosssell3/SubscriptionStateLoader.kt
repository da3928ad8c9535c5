/*
 * Loads the multipoint flag into ScreenViewModel state, keeps its banner fields current, and sends
 * one tracking event. Two flow collectors run in the view model's own scope and copy each emitted
 * banner and visibility value into state. The event is tracked only when a MULTI_POINT experience
 * exists and converts to a product.
 */
package app.crosssell3

import appkit.AppKit
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.events.featureOpenEvent as featureToggledEvent
import app.di.Injector
import app.state2.StateAccessor
import app.crosssell2.BridaNixFragmentArgs
import app.transport.dispatch.BridaNixProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun ScreenViewModel.loadSubscriptionState() {
    // The awaited result is cast to Boolean, so any other value throws here before any state is
    // set.
    val multipointEnabled = StateAccessor().requireState().awaitResult() as Boolean
    setState(getState().copy(isEnabled = multipointEnabled))
    val bridaNixService = BridaNixProvider.instance.component().states.value
    bridaNixService.selectedFragment
        .onEach { banner -> setState(getState().copy(bridaNixFragment = banner as BridaNixFragmentArgs?)) }
        .launchIn(this)
    bridaNixService.visible
        .onEach { visible -> setState(getState().copy(showBridaNix = visible as Boolean)) }
        .launchIn(this)
    val experience = AppKit.instance.getExperiences().firstOrNull { it.id == FeatureId.MULTI_POINT.id }
    if (experience != null) {
        val product = experience.toModel()
        if (product != null) {
            AppKit.instance.track(
                featureToggledEvent(
                    "multipoint",
                    multipointEnabled,
                    FeatureId.MULTI_POINT.id,
                    if (product.status is FreeProductState) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                    null,
                    product.addedAt.isEmpty(),
                )
            )
        }
    }
}
