// Stand-in for the app's Play Store billing manager (the project's billing.BillingManager is not in
// the tree): billing is off and no subscription is ever active ("unpaid"). Only a test's own call
// may switch `enabled` on; the subscription answer stays false.
package billing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class BillingManager private constructor() {

    /** Where the store queries run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Whether any store subscription of the user is active: never, for this stand-in. */
    suspend fun hasAnyActiveSubscriptions(): Boolean = false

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
