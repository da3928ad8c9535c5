package app.paywall.detail

import app.model.PaywallDetail
import app.model.Product

/**
 * What the paywall detail screen shows: the loaded paywall and its products, the product chosen
 * for purchase, the loading flags and the error flag that PaywallDetailViewModel.onError set.
 */
data class PaywallDetailViewState(
    val isLoading: Boolean = false,
    val isProcessingPurchases: Boolean = false,
    val isClickable: Boolean = false,
    val isSuccess: Boolean = false,
    val purchaseCompleted: Boolean = false,
    val paywallDetail: PaywallDetail? = null,
    val availableSubscriptions: List<Product> = emptyList(),
    val pendingSubscriptions: List<Product> = emptyList(),
    val selectedProduct: Product? = null,
    val hasActiveSubscription: Boolean = false,
    val productId: String? = null,
    val forceRefresh: Boolean = false,
    val source: String? = null,
    val isAlreadyPurchased: Boolean = false,
    val isServiceDisconnected: Boolean = false,
    val isGeneralError: Boolean = false,
    val isServerError: Boolean = false,
    val isUnknownError: Boolean = false,
)
