/*
 * Suspends the caller until a product-details query answers through a QueryResultCallback, which
 * resumes with the product list or throws the billing error. Three guards answer at once with an
 * empty list: the client is not ready, product details are not supported, or scheduling is
 * refused. Each guard logs its own event code before it answers.
 */
package billing

import app.tasks.MusicPlaybackRunnable
import com.google.android.gms.internal.play_billing.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ProductDetailsQuery(private val billingClient: BillingClient, private val params: ProductQueryParams) {
    suspend operator fun invoke(): Any? {
        return suspendCoroutine { continuation: Continuation<Any?> ->
            val listener = QueryResultCallback(continuation)
        if (!billingClient.isReady()) {
            val billingResult = BillingResults.serviceDisconnected
            billingClient.logEvent(BillingEvents.create(2, 7, billingResult))
            listener.onProductDetailsResponse(billingResult, ArrayList<Any?>())
        } else if (!billingClient.supportsProductDetails) {
            p_2.e("BillingClient", "Querying product details is not supported.")
            val billingResult2 = BillingResults.featureNotSupported
            billingClient.logEvent(BillingEvents.create(20, 7, billingResult2))
            listener.onProductDetailsResponse(billingResult2, ArrayList<Any?>())
        } else if (billingClient.executeAsync(BillingQueryRunnable(billingClient, params, listener, 0), 30000L, MusicPlaybackRunnable(18, billingClient, listener, false), billingClient.executorService()) == null) {
            val billingResult3 = billingClient.unavailableResult()
            billingClient.logEvent(BillingEvents.create(25, 7, billingResult3))
            listener.onProductDetailsResponse(billingResult3, ArrayList<Any?>())
        }
        }
    }
}
