/*
 * Asks the fulfillment API for a license for a free purchase, sending the request, the FREE type,
 * the purchase token and a Bearer auth header.
 */
package app.purchase

import app.purchase.types.PurchaseType
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest

class FreePurchaseVerifyLambda(
    private val api: PurchaseRepository,
    private val request: VerifyPurchaseRequest,
    private val purchaseToken: String,
    private val authToken: String
) {
    /**
     * The client is fetched from the repository on each call, and the result comes back untyped as
     * Any.
     */
    suspend fun verify(): Any =
        api.fulfillmentApiClient.get().generateLicense(request, PurchaseType.FREE.type, purchaseToken, "Bearer $authToken")
}
