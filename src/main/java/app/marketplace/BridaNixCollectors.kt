package app.marketplace

import app.bridanix.config.BridaNixConfig
import kotlinx.coroutines.flow.update

/**
 * Takes each cross-selling config ([BridaNixConfig], null while the kit has none) to the store
 * screen (ProfileUpdater): the bundles it names are the store's promoted bundles, in the config's
 * order, and stay so when a filter is selected. A config that names none of the loaded bundles
 * leaves the promotions as they are.
 */
class BridaNixConfigCollector(private val viewModel: MarketViewModel) {
    operator fun invoke(config: Any?) {
        val ids = (config as? BridaNixConfig)?.items?.map { it.id } ?: return
        val byId = viewModel.bundles.value.associateBy { it.id }
        val promoted = ids.mapNotNull { byId[it] }
        if (promoted.isEmpty()) return
        viewModel.promotedBundles.value = promoted
        viewModel.mutableUiState.update { it.copy(promotions = promoted) }
    }
}

/**
 * Takes whether there is a cross-selling config (CollectFlow kind 16, only on a change) to the
 * store screen: the promotions row shows only while there is one.
 */
class BridaNixStateCollector(private val viewModel: MarketViewModel) {
    operator fun invoke(available: Any?) {
        viewModel.mutableUiState.update { it.copy(showPromotions = available == true) }
    }
}
