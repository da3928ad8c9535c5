package billing

import android.app.Activity
import app.model.Purchase2
import app.util.billingErrorFrom
import app.util.filterUnacknowledged
import app.util.toPurchaseInfos
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dispatchers.CoroutineDispatchers
import http.cache.ProductDetailsCache
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import session.PurchaseSessionStore

/**
 * The app's Play Billing service: queries product details and the user's purchases through the
 * store's billing client, keeps the product details it fetched per product id ([cache]), and
 * publishes the purchases the store reports on [events] (a success with the new, unacknowledged
 * purchases, or a failure). When the store is out of reach every query fails, so nothing counts as
 * bought.
 */
class BillingQueries(
    val dependencies: CoroutineDispatchers,
    val sessionStore: PurchaseSessionStore,
    val cache: ProductDetailsCache,
) : PurchasesUpdatedListener {

    val scope = CoroutineScope(SupervisorJob() + dependencies.io)

    /** The purchases the store reports, as results of purchase lists. */
    val events = Channel<Result<Any>>(Channel.UNLIMITED)

    /** [events], under the name the purchases listener uses. */
    val purchasesFlow: Channel<Result<Any>>
        get() = events

    init {
        sessionStore.purchasesUpdatedListener = this
    }

    /** The connection to the store's billing service. */
    val connection: PurchaseSessionStore
        get() = sessionStore

    /** The user's purchases (subscriptions first, then in-app ones); fails with the store's error. */
    suspend fun fetchOwnedProducts(): List<Purchase> = fetchPurchases(this, sessionStore.awaitClient())

    /** The purchases published on [events], one by one; a published failure is thrown. */
    val purchaseUpdates: Flow<Purchase2>
        get() = events.receiveAsFlow().transform { result ->
            (result.getOrThrow() as List<*>).filterIsInstance<Purchase2>().forEach { emit(it) }
        }

    /** Shows the store's purchase screen for [productId] over [activity]; true when the store opened it. */
    suspend fun launchPurchaseFlow(productId: String, activity: Activity): Boolean {
        val details = fetchDetails(productId).firstOrNull() ?: return false
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        return sessionStore.awaitClient().launchBillingFlow(activity, params).responseCode ==
            BillingClient.BillingResponseCode.OK
    }

    /** The details of product [productId] (in-app, subscription and combined); cached per id. */
    suspend fun fetchDetails(productId: String): List<ProductDetails> =
        ProductDetailsFetcher(scope, this, sessionStore.awaitClient(), productId).invoke()

    /**
     * OK publishes the unacknowledged purchases; a cancelled purchase publishes nothing; an item
     * the user already owns is looked up again among the user's purchases; any other answer
     * publishes the error.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (purchases != null) events.trySend(Result.success(toPurchaseInfos(filterUnacknowledged(purchases))))
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                scope.launch { PurchaseRestoreContinuation(this@BillingQueries, result).invoke() }
            else -> events.trySend(Result.failure(billingErrorFrom(result)))
        }
    }

    /** The details of [products] (all of one product type); fails with the store's error. */
    suspend fun queryProducts(
        billingClient: BillingClient,
        products: List<QueryProductDetailsParams.Product>,
    ): List<ProductDetails> = suspendCancellableCoroutine { continuation ->
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(details)
            } else {
                continuation.resumeWithException(billingErrorFrom(result))
            }
        }
    }

    /** The user's purchases of [productType] ("inapp" or "subs"); fails with the store's error. */
    suspend fun queryPurchases(billingClient: BillingClient, productType: String): List<Purchase> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resumeWithException(billingErrorFrom(result))
                }
            }
        }
}

/** The product details fetched so far, per product id. */
val ProductDetailsCache.map: LinkedHashMap<Any?, Any?>
    get() = entries
