/*
 * Loads the offering and turns it into UI state. Promotions become featured items, and filters
 * become chips sorted by order. All bundle groups are mapped into one list in viewModel.bundles,
 * and store bundles are priced from store product lookups first. The loading flag is cleared only
 * after bundles and promotions are published. The current or default filter is then selected
 * without refreshing items, and ShowLoading(true) is posted after half a second.
 */
package app.marketplace

import app.store.StoreNotConfiguredException
import app.logging.Logger2
import app.tormelor.StoreProductLookup
import app.alvimex.Collections2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ui2.ShowLoading

class ItemsLoader(
    private val viewModel: MarketViewModel,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        // Raised before the load. If load or a mapper throws, the update that clears it is never
        // reached, so it stays true.
        viewModel.mutableUiState.update { it.copy(areBundlesLoading = true) }

        val offering = viewModel.offeringLoader.load(forceRefresh)

        viewModel.query = offering.query

        val supportedPromotions = offering.promotions.map { viewModel.promotionMapper.mapPromotion(it) }
        val chip = offering.filters
            .map { viewModel.offeringFilterMapper.mapOfferingFilter(it) }
            .sortedBy { it.order }

        val storeBundles = offering.storeBundles.map { viewModel.bundleMapper.mapBundle(it, isPremium = false) }

        // Store bundles get the price of their matching store product, if there is one.
        val pricedBundles = storeBundles.map { bundle ->
            val products = try {
                StoreProductLookup().queryProducts(bundle.id)
            } catch (e: StoreNotConfiguredException) {
                Logger2.default.error("StoreNotConfiguredException " + e.message)
                emptyList()
            }
            val product = Collections2.findProduct(bundle.id, products)
            if (product != null) {
                bundle.copy(price = ui2.BundleUi.formatCurrency(product.priceCurrencyCode, product.price))
            } else {
                bundle
            }
        }

        // Each step puts a group in front. The final order is extra, premium, pro, standard, then
        // priced store bundles.
        val withStandard = offering.standardBundles.map { viewModel.bundleMapper.mapBundle(it, isPremium = false) } + pricedBundles
        val withPro = offering.proBundles.map { viewModel.bundleMapper.mapBundle(it, isPremium = true) } + withStandard
        val withPremium = offering.premiumBundles.map { viewModel.bundleMapper.mapBundle(it, isPremium = true) } + withPro
        val content = offering.extraBundles.map { viewModel.bundleMapper.mapBundle(it, isPremium = false) } + withPremium

        // Keeps the filter already selected. Otherwise it uses the lowest-order chip, or null when
        // there are no filters.
        val defaultFilter = viewModel.uiState.value.selectedFilter ?: chip.firstOrNull()

        // Free bundles whose id contains "_fake_" are shown as purchased.
        val displayedBundles = content
            .map { if (it.isFreeOfCharge && "_fake_" in it.id) it.copy(isPurchased = true) else it }
        viewModel.bundles.value = displayedBundles

        viewModel.mutableUiState.update {
            it.copy(featuredItems = supportedPromotions, areBundlesLoading = false, alerts = emptyList())
        }
        viewModel.selectFilter(defaultFilter, refreshItems = false, skipAnnouncement = true)

        delay(500)
        viewModel.eventSink.events.post(ShowLoading(true))
    }
}
