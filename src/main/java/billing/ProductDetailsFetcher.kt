package billing

import app.errors.EmptyProductListException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Product-details fetch coordinator.
 *
 * Builds three product requests for [productId] concurrently, queries the first one
 * on its own and the other two together, then merges both results and caches them
 * in [BillingQueries.cache].
 *
 * Fetch flow:
 *   1. Start three [FetchRunner] tasks concurrently
 *   2. Await the first one and query its product details
 *   3. Await the other two and query their product details together
 *   4. Merge results: second query + first query
 *
 * @param scope coroutine scope for launching the async tasks.
 * @param queries the [BillingQueries] query adapter.
 * @param billingClient the active [BillingClient].
 * @param productId the canonical product id to fetch details for.
 */
class ProductDetailsFetcher(
    private val scope: CoroutineScope,
    private val queries: BillingQueries,
    private val billingClient: BillingClient,
    private val productId: String,
) {
    suspend operator fun invoke(): List<ProductDetails> {
        // 1. Build the three product requests concurrently
        val batch1Inapp = scope.async { FetchRunner(queries, productId).invoke(productId, "inapp") }
        val batch1Subs = scope.async { FetchRunner(queries, productId).invoke(productId, "subs") }
        val batch1Combined = scope.async { FetchRunner(queries, productId).invoke(productId, "subs", "inapp") }

        // The in-app request is queried on its own, before the subscription and combined requests
        // are awaited.
        val batch1 = listOf(batch1Inapp.await())
            .let { queries.queryProducts(billingClient, it) }
        // The subscription and combined requests are sent in one query, so a failure here discards
        // the in-app results already fetched.
        val batch2 = queries.queryProducts(
            billingClient, listOf(batch1Subs.await(), batch1Combined.await())
        )

        // The second query's details come first, so callers see subscription and combined results
        // ahead of the in-app ones.
        val result = batch2 + batch1
        // An empty merge throws, so the cache below never holds an empty list for a product id.
        if (result.isEmpty()) {
            throw EmptyProductListException("Billing client returned empty list of products for id: $productId")
        }

        // This overwrites any earlier entry for the same id.
        queries.cache.map[productId] = result
        return result
    }

}
