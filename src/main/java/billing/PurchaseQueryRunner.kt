package billing

import app.util5.CommonUtils

class PurchaseQueryRunner(
    private val queries: BillingQueries,
    private val billingClient: BillingClient,
    private val request: ProductDetailsItem,
) {
    suspend operator fun invoke(): Any? {
        // A single request is wrapped in a one-element list; the raw query result is returned
        // untyped.
        val params = CommonUtils.toList(request)
        return queries.queryProducts(billingClient, params)
    }
}
