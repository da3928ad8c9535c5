package app.purchase

import app.purchase.RetryableFailure as ConnectionLambda2
import app.purchase.retryOnFailure
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest

class PurchaseVerifyFlow(
    private val api: PurchaseRepository,
    private val request: VerifyPurchaseRequest,
    private val purchaseToken: String,
    private val authToken: String
) {
    /**
     * Always uses the Google verifier, never the free one, retried by retryOnFailure with its
     * default count and delay; the connection mapping tells which failures skip the wait.
     */
    suspend fun verify(): Any {
        val connection = ConnectionLambda2(28)
        val googleVerify = GooglePurchaseVerifyLambda(api, request, purchaseToken, authToken)
        return retryOnFailure(shouldSkip = { connection(it) as Boolean }) { googleVerify.verify() }
    }
}
