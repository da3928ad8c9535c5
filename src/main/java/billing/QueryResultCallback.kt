package billing

import app.util.billingErrorFrom
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Result callback used by the coroutine-suspending query helpers.
 *
 * Resumes a [Continuation] with the query result on an OK response, or with
 * the billing error otherwise.
 *
 * @param continuation the continuation waiting for the result.
 */
class QueryResultCallback(
    private val continuation: Continuation<Any?>,
) {
    fun onProductDetailsResponse(
        billingResult: BillingResult,
        products: ArrayList<*>,
    ) {
        // Response code 0 resumes with the list; any other code resumes with an exception and
        // ignores the list.
        if (billingResult.responseCode == 0) {
            // A continuation can be resumed only once, so each callback instance must receive at
            // most one response.
            continuation.resume(products)
        } else {
            continuation.resumeWithException(billingResult.billingErrorFrom())
        }
    }

    fun onPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: List<Purchase>,
    ) {
        if (billingResult.responseCode == 0) {
            continuation.resume(purchasesList)
        } else {
            continuation.resumeWithException(billingResult.billingErrorFrom())
        }
    }
}
