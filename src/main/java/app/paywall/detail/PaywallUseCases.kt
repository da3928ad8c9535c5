package app.paywall.detail

import app.model.PaywallDetail
import app.model.Product
import app.model.Purchase2
import app.tormelor.StoreProductLookup

/**
 * The paywall's use cases under the names the load and purchase steps (ProductLoadJob,
 * ItemsProcessJob) call them by, each over the store use case the screen's own steps use.
 */
internal class PaywallUseCases(private val owner: PaywallDetailViewModel) {

    /** The paywall [paywallId] in [language] (as [loadPaywall] loads it). */
    suspend fun getPaywallDetailUseCase(paywallId: String, language: String): PaywallDetail =
        owner.iapStoreUseCases.getPaywallDetailUseCase.syncPurchase(paywallId, language) as PaywallDetail

    /** The store's products of [productId] (as [loadPaywallScreen] queries them). */
    suspend fun getPurchasedProductsUseCase(productId: String): List<Product> =
        StoreProductLookup().queryProducts(productId)

    /** Has the server verify the receipt of [purchase] (as [onSubscriptionFetched] does). */
    suspend fun handlePurchaseUseCase(purchase: Purchase2) {
        owner.iapStoreUseCases.verifyIapStorePurchaseUseCase.purchaseProduct(purchase)
    }

    /** Waits until [productId] reads as bought, or the poll gives up (as after a purchase). */
    suspend fun updatePurchaseStatusUseCase(productId: String) {
        owner.pollUntilPurchased(productId)
    }
}

internal val PaywallDetailViewModel.paywallRepository: PaywallUseCases
    get() = PaywallUseCases(this)

/** The paywall whose purchase is awaited: the one [onSubscriptionFetched] polls for. */
internal val PaywallDetailViewModel.pendingProductId: String?
    get() = featureIds

/** Where the paywall was opened: its analytics origin. */
internal val PaywallDetailViewModel.placement: String?
    get() = featureOriginId

/**
 * Logs a purchase ([logPurchaseEvent]); a purchase without a store purchase is a free one.
 * [fromOnboarding] and [forceRefresh] name no analytics field of it.
 */
internal fun PaywallDetailViewModel.reportPurchase(
    purchase: Purchase2?,
    product: Product?,
    productId: String?,
    placement: String?,
    source: String?,
    @Suppress("UNUSED_PARAMETER") fromOnboarding: Boolean,
    @Suppress("UNUSED_PARAMETER") forceRefresh: Boolean,
) {
    logPurchaseEvent(
        purchase = purchase,
        product = product,
        source = source,
        featureOriginId = placement,
        featureId = productId,
        isBridaNix = isBridaNix,
        isFree = purchase == null,
    )
}
