// Stand-in for the app's Play Store billing manager (the project's billing.BillingManager is not in
// the tree): billing is off and no subscription is active ("unpaid"). Only a test's or a run's own
// calls change that: `enabled` switched on, or [BillingManager.setPurchase], which nothing in the app
// calls. The app's billing client is its stand-in, StoreBillingClient, which answers from here.
package billing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class BillingManager private constructor() {

    /** Where the store queries run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The product ids bought through [setPurchase] (the billing client's stand-in, StoreBillingClient, lists them). */
    internal val purchases = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** The purchase token of [productId] while it is bought through [setPurchase], else null. */
    fun purchaseToken(productId: String): String? = if (productId in purchases) "token.$productId" else null

    /** Whether any store subscription of the user is active: one was bought through [setPurchase]. */
    suspend fun hasAnyActiveSubscriptions(): Boolean = purchases.isNotEmpty()

    /**
     * Sets a purchase of [productId] as the store would hold a bought subscription (billing is then
     * on): the one call by which a test or a run sets a purchase. Nothing in the app calls it.
     */
    fun setPurchase(productId: String) {
        purchases += productId
        enabled.value = true
    }

    /**
     * The store products whose id is [productId]. The stand-in store lists no products, so the
     * answer is empty; while billing is off it fails like an unconfigured store.
     */
    suspend fun queryProducts(productId: String): List<app.model.Product> {
        if (!enabled.value) throw app.store.StoreNotConfiguredException("billing is not enabled")
        return emptyList()
    }

    companion object {
        @JvmStatic
        val instance: BillingManager = BillingManager()

        /** Whether billing is available in this build; off. */
        @JvmStatic
        val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }
}
