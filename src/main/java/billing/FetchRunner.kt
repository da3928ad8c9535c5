package billing

import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds the store request for one product of the product-details fetch: [productId] as a product
 * of the first of the given product types ("inapp" or "subs").
 */
class FetchRunner(
    private val queries: BillingQueries,
    private val productId: String,
) {
    fun invoke(productId: String = this.productId, vararg productTypes: String): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(productTypes.firstOrNull() ?: "inapp")
            .build()
}
