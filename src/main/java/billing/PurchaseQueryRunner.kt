/*
 * Wraps a single product request in a one-element list and passes it to queries.queryProducts,
 * returning whatever that call yields.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams.Product as ProductDetailsItem

class PurchaseQueryRunner(
    private val queries: BillingQueries,
    private val billingClient: BillingClient,
    private val request: ProductDetailsItem,
) {
    suspend operator fun invoke(): Any? {
        val params = listOf(request)
        return queries.queryProducts(billingClient, params)
    }
}
