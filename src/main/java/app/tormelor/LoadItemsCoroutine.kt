/*
 * Fills the feed for one config by loading the offering and turning its promotions and bundles
 * into UI models ranked by their position in the config. It drops items the config lacks and
 * publishes the rest. Progress goes out on loadingState as Loading, then Loaded or Empty.
 * Meanwhile, loadingCardCount tells the UI how many placeholder cards to show.
 */
package app.tormelor

import app.bridanix.config.BridaNixConfig as FeedItems
import app.alvimex.Collections2
import app.logging.Logger2
import app.model.Product
import app.store.StoreNotConfiguredException
import ui2.BundleUi
import ui2.PromotionUi

class LoadItemsCoroutine(
    private val state: FeedItems,
    private val viewModel: FeedViewModel,
) {
    suspend fun run() {
        val cardCount = state.items.size
        // An empty config ends here with Empty and leaves uiState as it was.
        if (cardCount == 0) {
            viewModel.loadingState.tryEmit(BridaNixEmpty)
            return
        }

        viewModel.uiState.value = viewModel.currentState().copy(loadingCardCount = cardCount)

        viewModel.loadingState.tryEmit(BridaNixLoading)

        val result = viewModel.fetcher.loadOffering(clearSession = false)

        val offering = result
        viewModel.query = offering.query

        // For example, config entries p1, b2 give promotion p1 order 0; a promotion p9 that is not
        // in the config gets -1 and is filtered out.
        val promotions = result.promotions
            .map { viewModel.itemMapper.mapPromotion(it) }
            .map { promo ->
                PromotionUi(
                    id = promo.id,
                    title = promo.title,
                    link = promo.link,
                    backgroundImage = promo.backgroundImage,
                    iconImage = promo.iconImage,
                    type = promo.type,
                    originalType = promo.originalType,
                    order = viewModel.findIndexById(state, promo.id),
                    focusId = promo.focusId,
                )
            }
            .filter { it.order != -1 }

        val mappedBundles = result.storeBundles.map { viewModel.subscriptionMapper.mapBundle(it, false) }

        // Attach the store price to every bundle the store knows about
        val finalBundles = mappedBundles.map { bundle ->
            val products = try {
                // If the store is not configured, the lookup goes on with no products, so the
                // bundle keeps the price the mapper gave it.
                StoreProductLookup().queryProducts(bundle.id)
            } catch (e: StoreNotConfiguredException) {
                Logger2.instance.log("StoreNotConfiguredException ${e.message}")
                emptyList<Product>()
            }
            val pricing = Collections2.findProduct(bundle.id, products)
            if (pricing != null) {
                val price = BundleUi.formatCurrency(pricing.priceCurrencyCode, pricing.price)
                bundle.copy(price = price)
            } else {
                bundle
            }
        }

        // Extra bundles come before store bundles, and they get no store price.
        val allBundles = result.extraBundles.map { viewModel.subscriptionMapper.mapBundle(it, false) }
            .plus(finalBundles)

        val mappedBundleUi = allBundles
            .map { bundle ->
                bundle.copy(
                    order = viewModel.findIndexById(state, bundle.id),
                )
            }
            .filter { it.order != -1 }

        // The lists and a loadingCardCount of 0 are set in one assignment, so the placeholders go
        // away as the content arrives.
        viewModel.uiState.value = viewModel.currentState().copy(bundles = mappedBundleUi, promotions = promotions, loadingCardCount = 0)

        if (mappedBundleUi.isEmpty() && promotions.isEmpty()) {
            viewModel.loadingState.tryEmit(BridaNixEmpty)
        } else {
            viewModel.loadingState.tryEmit(BridaNixLoaded)
        }
    }
}
