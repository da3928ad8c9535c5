/*
 * Runs the sheet's startup work against one SheetViewModel, used both as state holder and as
 * coroutine scope. It subscribes to the BridaNix selection and visibility flows and sets side-tone
 * support from the device's features. For the smart-calls plugin with a purchase it records a
 * tracking event, then it asks the view model to load commands and side tones. launchIn returns at
 * once, so invoke carries on while those flows collect.
 */
package app.settings2

import app.events.featureOpenEvent as pluginEvent
import app.transport.dispatch.BridaNixProvider
import app.alrolix.BridaNixKey
import app.di12.AppContainer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.snapshotFlow
import session.SessionRegistry
import app.sidetone.SideToneControl as SideTonesFeature
import app.appkit2.FeatureId
import store.FreeOffer
import app.appkit2.PricingModel

class StartupCollector(private val viewModel: SheetViewModel) {
    suspend operator fun invoke() {
        val bridaNix = BridaNixProvider.instance.component().states.value

        // Each emission copies whatever state is current at that moment and replaces only its own
        // field.
        bridaNix.selectedFragment
            .onEach { viewModel.updateState(viewModel.currentState().copy(bridaNixFragment = it as BridaNixKey?)) }
            .launchIn(viewModel)
        bridaNix.visible
            .onEach { viewModel.updateState(viewModel.currentState().copy(showBridaNix = it as Boolean)) }
            .launchIn(viewModel)

        val current = viewModel.currentState()
        val plugins = AppContainer.plugins
        val sideTonesFeature = plugins.getDevice().features[SideTonesFeature::class.java]
        // True only when the device's feature map holds an entry for that class that is a
        // SideTonesFeature.
        viewModel.updateState(current.copy(isSideTonesSupported = (sideTonesFeature as? SideTonesFeature) != null))

        val session = SessionRegistry.current
        snapshotFlow { viewModel.currentState().sideTonesEnabled }.launchIn(viewModel)
        snapshotFlow { viewModel.currentState().sideTonesGain }.launchIn(viewModel)

        val ralvaViaPlugin = plugins.getPlugins().firstOrNull { it.id == FeatureId.SMART_CALLS.id }
        if (ralvaViaPlugin != null) {
            val purchase = ralvaViaPlugin.purchase
            // Pricing is FREE for a FreeOffer and ONE_TIME_PURCHASE for any other offer; the last
            // argument is whether the product id is empty.
            if (purchase != null) {
                AppContainer.plugins.track(
                    pluginEvent(
                        "smart-call",
                        true,
                        FeatureId.SMART_CALLS.id,
                        if (purchase.offer is FreeOffer) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                        null,
                        purchase.productId.isEmpty(),
                    )
                )
            }
        }

        viewModel.loadCommands()
        viewModel.loadSideTones()
    }
}
