package app.paywall.detail

import app.model.PaywallDetail
import app.model.Purchase2
import java.util.Locale

/**
 * Loads the paywall of the feature this screen is for ([PaywallDetailViewModel.featureIds], else
 * [PaywallDetailViewModel.featureId]) in the device's language and shows it. Without an id only the
 * loading flag is cleared.
 */
internal suspend fun PaywallDetailViewModel.loadPaywall() {
    setState(state.value.copy(isLoading = true))
    val paywallId = featureIds ?: featureId
    val detail = paywallId?.let {
        iapStoreUseCases.getPaywallDetailUseCase.syncPurchase(it, Locale.getDefault().language) as PaywallDetail
    }
    setState(
        state.value.copy(
            isLoading = false,
            paywallDetail = detail,
            productId = paywallId,
            source = source,
        )
    )
}

/**
 * A purchase that the store reported: its receipt is verified, the purchase is logged, and success
 * is shown once the feature reads as bought (or the poll gives up).
 */
internal suspend fun PaywallDetailViewModel.onSubscriptionFetched(
    purchase: Purchase2,
    source: String?,
    featureIds: String?,
) {
    setState(state.value.copy(isLoading = true))
    iapStoreUseCases.verifyIapStorePurchaseUseCase.purchaseProduct(purchase)
    logPurchaseEvent(
        purchase = purchase,
        product = state.value.selectedProduct,
        source = source,
        featureOriginId = featureId,
        featureId = featureIds,
        isBridaNix = isBridaNix,
        isFree = false,
    )
    pollUntilPurchased(featureIds)
    setState(state.value.copy(isLoading = false, isSuccess = true, purchaseCompleted = true))
}
