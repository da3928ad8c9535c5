/*
 * Sets the placeholder image from the loaded experience URL. It then starts a collection of the
 * config flow that keeps running in the caller's scope.
 */
package app.marketplace

import app.battery2.FlowMapper
import app.flow2.CollectFlow
import app.di12.AppContainer.rentaNex as RentaNex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ProfileUpdater(
    private val viewModel: MarketViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val earbudImageUrl = RentaNex.getComponent().experienceUrlLoader.loadExperienceUrl()?.earbudImageUrl
        // A null loader result or a null earbudImageUrl sets the placeholder to null.
        viewModel.mutableUiState.update { it.copy(placeholderImageUrl = earbudImageUrl) }

        // Keeps collecting the cross-selling config in the given scope.
        val bridaNixFlow = RentaNex.getConfig().getBridaNixFlow()
        CollectFlow(FlowMapper(bridaNixFlow.onEach { BridaNixConfigCollector(viewModel)(it) }, 6), 16)
            .distinctUntilChanged()
            .onEach { BridaNixStateCollector(viewModel)(it) }
            .launchIn(scope)
    }
}
