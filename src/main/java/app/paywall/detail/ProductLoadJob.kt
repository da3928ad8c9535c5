/*
 * Loads a paywall detail in the default locale's language plus the store products for productId.
 * It splits the products by billing period and publishes everything to the view model state in one
 * copy, with loading cleared.
 */
package app.paywall.detail

import app.logging.Logger2
import app.di12.AppContainer.rentaNex as RentaNex
import app.model.PaywallDetail
import app.model.Product
import product.BillingPeriod
import app.store.StoreNotConfiguredException
import java.util.Locale

private class ProductLoadJob(
    private val owner: PaywallDetailViewModel,
    private val productId: String,
    private val forceRefresh: Boolean,
    private val source: String,
) {
    private var product: PaywallDetail? = null

    suspend fun run() {
        val lang = Locale.getDefault().language
        product = owner.paywallRepository.getPaywallDetailUseCase(productId, lang)

        // The store is not queried when forceRefresh is set
        var notPurchased: List<Product> = if (forceRefresh) emptyList()
        else try {
            owner.paywallRepository.getPurchasedProductsUseCase(productId)
        } catch (e: StoreNotConfiguredException) {
            Logger2.error("StoreNotConfiguredException ${e.message}")
            emptyList()
        }

        // Perpetual products become pendingSubscriptions; every other billing period goes to
        // availableSubscriptions.
        val purchased = notPurchased.filter { it.billingPeriod == BillingPeriod.PERPETUAL }
        val subscriptions = notPurchased.filter { it.billingPeriod != BillingPeriod.PERPETUAL }

        // Subscriptions take precedence: with one perpetual product and two subscriptions, the
        // first subscription is selected; with an empty list, nothing is.
        val selectedProduct  = when {
            subscriptions.isNotEmpty() -> subscriptions.first()
            purchased.isNotEmpty()     -> purchased.first()
            else                        -> null
        }
        // This comes from the auth token in the settings, not from the products loaded above.
        val hasActiveSubscription = RentaNex.getSingleton().repository.fetchSettings().authToken != null

        owner.setState(
            owner.state.value.copy(
                isLoading             = false,
                paywallDetail         = product,
                availableSubscriptions = subscriptions,
                pendingSubscriptions  = purchased,
                selectedProduct       = selectedProduct,
                hasActiveSubscription = hasActiveSubscription,
                productId             = productId,
                forceRefresh          = forceRefresh,
                source                = source,
            )
        )
    }
}
