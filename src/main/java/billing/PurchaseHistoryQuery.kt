/*
 * Suspends the caller while a purchase query for the request's product type runs, then resumes
 * through a QueryResultCallback with the purchase list or the billing error. Readiness is checked
 * before the product type, so a disconnected client is reported even when the type is blank.
 */
package billing

import app.metadata.StringHolder
import app.tasks.MusicPlaybackRunnable
import android.text.TextUtils
import com.google.android.gms.internal.play_billing.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class PurchaseHistoryQuery(private val billingClient: BillingClient, private val request: StringHolder) {
    suspend operator fun invoke(): Any? {
        return suspendCoroutine { continuation: Continuation<Any?> ->
            val listener = QueryResultCallback(continuation)
        if (!billingClient.isReady()) {
            val billingResult = BillingResults.serviceDisconnected
            billingClient.logEvent(BillingEvents.create(2, 9, billingResult))
            listener.onPurchasesResponse(billingResult, emptyList())
        } else {
            val productType = request.productType
            // A null or empty product type is rejected before anything is scheduled, and the
            // caller gets an empty list.
            if (TextUtils.isEmpty(productType)) {
                p_2.e("BillingClient", "Please provide a valid product type.")
                val billingResult2 = BillingResults.missingProductType
                billingClient.logEvent(BillingEvents.create(50, 9, billingResult2))
                listener.onPurchasesResponse(billingResult2, emptyList())
            } else if (billingClient.executeAsync(BillingQueryRunnable(billingClient, productType, listener, 1), 30000L, MusicPlaybackRunnable(17, billingClient, listener, false), billingClient.executorService()) == null) {
                val billingResult3 = billingClient.unavailableResult()
                billingClient.logEvent(BillingEvents.create(25, 9, billingResult3))
                listener.onPurchasesResponse(billingResult3, emptyList())
            }
        }
        }
    }
}
