package app.purchase

import app.connection.ConnectionLambda2
import app.util2.stepDevice
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest

class PurchaseVerifyFlow(
    private val api: PurchaseRepository,
    private val request: VerifyPurchaseRequest,
    private val purchaseToken: String,
    private val authToken: String
) {
    /**
     * Always uses the Google verifier, never the free one. The connection, verifier and 3 go to
     * stepDevice.
     */
    suspend fun verify(): Any {
        val connection = ConnectionLambda2(28)
        val googleVerify = GooglePurchaseVerifyLambda(api, request, purchaseToken, authToken)
        return stepDevice(connection, googleVerify, 3)
    }
}
