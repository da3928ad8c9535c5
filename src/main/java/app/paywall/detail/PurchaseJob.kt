/*
 * Starts a store purchase for one product after checking for an auth token. With no token, or with
 * any exception from the command refresh or the purchase flow, the screen is dismissed.
 */
package app.paywall.detail

import app.logging.Logger2
import app.model.Product
import app.di12.AppContainer

private class PurchaseJob(
    private val owner: PaywallDetailViewModel,
    private val purchaseItem: Product,
) {
    suspend fun run() {
        owner.setState(owner.state.value.copy(isLoading = true))
        val authSettings = AppContainer.getConfig().fetchSettings()
        if (authSettings.authToken == null) {
            owner.dismiss()
            return
        }
        try {
            AppContainer.getConfig().refreshCommands()
            owner.launchPurchaseFlow(purchaseItem)
            // Loading is cleared only when the purchase flow launches without throwing.
            owner.setState(owner.state.value.copy(isLoading = false))
        } catch (e: Exception) {
            Logger2.error("On purchase error!", e)
            owner.dismiss()
        }
    }
}
