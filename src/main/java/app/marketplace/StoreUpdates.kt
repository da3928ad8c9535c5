package app.marketplace

import app.alvimex.Collections2
import app.di.Injector
import app.logging.Logger2
import app.model.Product
import app.offering.OfferingLoader
import app.offering.mapper.BundleMapper
import app.offering.mapper.OfferingFilterMapper
import app.offering.mapper.PromotionMapper
import app.store.StoreNotConfiguredException
import app.tormelor.StoreProductLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui2.BundleUi
import ui2.FilterUi
import ui2.PromotionUi

/** What the store browse screen learns about the store's content ([MarketViewModel.onStoreUpdated]). */
sealed interface StoreUpdate {
    /** The offering is being loaded from the store server. */
    object Loading : StoreUpdate

    /**
     * The loaded offering as the screen shows it: [bundles] (priced from the store where it knows
     * the product), the [promotedBundles] the server adds on top of them, the [promotions]
     * (banners) and the [filters] chips in their order.
     */
    data class Loaded(
        val bundles: List<BundleUi>,
        val promotedBundles: List<BundleUi>,
        val promotions: List<PromotionUi>,
        val filters: List<FilterUi>,
    ) : StoreUpdate
}

/**
 * Loads the store's offering through the store module's offering loader (the one the feed and
 * the store preload use) and maps it as the cross-selling feed does (app.tormelor
 * LoadItemsCoroutine): bundles priced from the billing service's products, a store that is not
 * set up leaving them unpriced. Emits [StoreUpdate.Loading] first; a failed load throws.
 */
fun storeUpdateFlow(forceRefresh: Boolean): Flow<StoreUpdate> = flow {
    emit(StoreUpdate.Loading)
    val loader = Injector.component().sortHandler.value as OfferingLoader
    val offering = loader.loadOffering(forceRefresh = forceRefresh)
    val lookup = StoreProductLookup()
    val bundles = offering.storeBundles.map { BundleMapper.mapBundle(it, false) }.map { bundle ->
        val products = try {
            lookup.queryProducts(bundle.id)
        } catch (e: StoreNotConfiguredException) {
            Logger2.instance.log("StoreNotConfiguredException ${e.message}")
            emptyList<Product>()
        }
        val product = Collections2.findProduct(bundle.id, products)
        if (product != null) bundle.copy(price = BundleUi.formatCurrency(product.priceCurrencyCode, product.price)) else bundle
    }
    emit(
        StoreUpdate.Loaded(
            bundles = bundles,
            promotedBundles = offering.extraBundles.map { BundleMapper.mapBundle(it, false) },
            promotions = offering.promotions.map { PromotionMapper.mapPromotion(it) },
            filters = offering.filters.map { OfferingFilterMapper.mapOfferingFilter(it) }.sortedBy { it.order },
        )
    )
}
