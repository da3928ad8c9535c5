// Stand-in for the store back end's client (its purchase and fulfillment servers), which can't be had here.
// It answers unpaid: the user has no purchased bundles and no purchase records, and the servers refuse
// every verify call (as a refused token, HTTP 401), so nothing is ever licensed.
package network

import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.VerifyPurchaseResponse
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses.GetPurchasedBundlesResponse

class StoreBackEndClient : Provider() {
    /** No purchased bundles. */
    override suspend fun pollForAllBundles(userId: String): GetPurchasedBundlesResponse =
        GetPurchasedBundlesResponse(userId, emptyList())

    /** No purchase records. */
    override suspend fun pollForRecords(userId: String): GetPurchasedBundlesResponse =
        GetPurchasedBundlesResponse(userId, emptyList())

    /** Refused: no server licenses the bundle. */
    override suspend fun verifyPurchase(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse =
        throw UnauthorizedAccessException("The store back end is not available: purchase not verified")

    /** Refused: no server licenses the receipt. */
    override suspend fun verifyPurchaseReceipt(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse =
        throw UnauthorizedAccessException("The store back end is not available: purchase not verified")

    /** Refused, as the verify calls: no server answers for the token. */
    override suspend fun fetchStats(token: String): Any =
        throw UnauthorizedAccessException("The store back end is not available: no statistics for the token")
}
