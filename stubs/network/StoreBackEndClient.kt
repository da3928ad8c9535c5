// Stand-in for the store back end's client (its purchase and fulfillment servers), which can't be had here.
// It licenses a store purchase only when the Play Store's stand-in (billing.BillingManager) holds that
// purchase: the receipt's product with its token. Then it records the bundle for the user (the request's
// bundleId, the product id without its period) and lists the recorded bundles as the user's purchases;
// a second receipt for a licensed bundle is a conflict (HTTP 409). Free bundles are refused (HTTP 401),
// as is every other receipt: with no purchase set through BillingManager.setPurchase, nothing is licensed.
package network

import billing.BillingManager
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.CertificateResponse
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.LicenseInstallResponse
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.VerifyPurchaseResponse
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses.GetPurchasedBundlesResponse
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses.PurchasedBundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StoreBackEndClient : Provider() {
    /** The bundles licensed to the user. */
    override suspend fun pollForAllBundles(userId: String): GetPurchasedBundlesResponse =
        GetPurchasedBundlesResponse(userId, licenses[userId].orEmpty().toList())

    /** The user's purchase records: the licensed bundles. */
    override suspend fun pollForRecords(userId: String): GetPurchasedBundlesResponse = pollForAllBundles(userId)

    /** Refused: no server licenses the bundle. */
    override suspend fun verifyPurchase(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse =
        throw UnauthorizedAccessException("The store back end is not available: purchase not verified")

    /** Licenses the receipt's bundle to the user when the store holds the purchase. */
    override suspend fun verifyPurchaseReceipt(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse {
        val data = request.licenseRequest
        val receipt = request.receipt
        val productId = receipt?.subscriptionId ?: receipt?.productId
        if (receipt == null || productId == null || data.userId.isEmpty() ||
            BillingManager.instance.purchaseToken(productId) != receipt.token) {
            throw UnauthorizedAccessException("The store holds no such purchase: not verified")
        }
        val bundles = licenses.getOrPut(data.userId) { CopyOnWriteArrayList() }
        if (bundles.any { it.bundleId == data.bundleId }) throw ConflictException("${data.bundleId} is already licensed")
        val bundle = PurchasedBundle(data.bundleId, Long.MAX_VALUE, emptyList(), "active", data.licenseType)
        bundles += bundle
        return VerifyPurchaseResponse(CertificateResponse(LicenseInstallResponse(data.userId, receipt.token,
            "${data.userId}.${data.bundleId}", data.licenseType, bundle.expiration, bundle.bundleId, bundle.featureIds)), "")
    }

    /** Refused, as the verify calls: no server answers for the token. */
    override suspend fun fetchStats(token: String): Any =
        throw UnauthorizedAccessException("The store back end is not available: no statistics for the token")

    companion object {
        /** The licensed bundles by user id (the experience-configuration server's stand-in reads them too). */
        internal val licenses = ConcurrentHashMap<String, MutableList<PurchasedBundle>>()
    }
}
