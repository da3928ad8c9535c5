/*
 * Processes the purchases delivered in a Result. A failure goes to owner.onError; otherwise each
 * purchase is handled, the pending product's status is updated and a report is sent, and then a
 * RefreshJob is launched.
 */
package app.paywall.detail

import app.model.Purchase2
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private class ItemsProcessJob(
    private val owner: PaywallDetailViewModel,
) {
    suspend fun run(
        result: Result<List<Purchase2>>,
    ) {
        val purchasedItems = result.getOrElse {
            owner.onError(it)
            return
        }

        owner.setState(owner.state.value.copy(isProcessingPurchases = true))

        for (purchase in purchasedItems) {
            // Cancellation is checked before each purchase; when the owner is cancelled, loading
            // is cleared and no RefreshJob is started.
            if (!owner.isActive) {
                owner.setState(owner.state.value.copy(isLoading = false))
                return
            }
            owner.setState(owner.state.value.copy(isLoading = true))
            owner.paywallRepository.handlePurchaseUseCase(purchase)
            owner.pendingProductId?.let { owner.paywallRepository.updatePurchaseStatusUseCase(it) }
            val state = owner.state.value
            owner.reportPurchase(purchase, state.selectedProduct, owner.productId, owner.placement, owner.source, owner.fromOnboarding, state.forceRefresh)
        }

        owner.launch { RefreshJob(owner).run() }
    }
}
