/*
 * Runs a free-download flow for the paywall detail view model. It shows loading, then dismisses
 * the screen if the settings carry no auth token or the token refresh throws. Otherwise it updates
 * the purchase status for appDetailsUrl and reports a purchase with no purchase object.
 */
package app.paywall.detail

import app.logging.Logger2
import app.di12.AppContainer.rentaNex as RentaNex
import app.store.preload.PurchaseSessionHolder
import kotlinx.coroutines.launch

private class DownloadJob(
    private val owner: PaywallDetailViewModel,
    private val appDetailsUrl: String,
) {
    suspend fun run() {
        owner.setState(owner.state.value.copy(isLoading = true))

        val authResponse = RentaNex.getSingleton().repository.fetchSettings()
        if (authResponse.authToken == null) {
            owner.dismiss()
            return
        }

        try {
            RentaNex.getSingleton().repository.refreshToken()
        } catch (e: Exception) {
            Logger2.error("On free download error!", e)
            owner.dismiss()
            return
        }

        owner.paywallRepository.updatePurchaseStatusUseCase(appDetailsUrl)

        val state = owner.state.value
        owner.reportPurchase(null, state.selectedProduct, owner.productId, owner.placement, owner.source, owner.fromOnboarding, state.forceRefresh)

        RentaNex.getSingleton().markConnected()
        RentaNex.getSingleton().collectFeatures()
        PurchaseSessionHolder.instance.isPurchaseInProgress = true
        owner.setState(owner.state.value.copy(isLoading = true, purchaseCompleted = true))
        // retry is launched as a separate coroutine on the owner, so run returns without waiting
        // for it.
        owner.launch { owner.retry() }
    }
}
