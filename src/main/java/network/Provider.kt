package network

import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.VerifyPurchaseResponse
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses.GetPurchasedBundlesResponse

/**
 * Client of the store back end's purchase, fulfillment and paywall services, as PurchaseRepository
 * holds them. A call fails with [UnauthorizedAccessException] when the server refuses the token
 * (HTTP 401) and with [ConflictException] when the purchase is already licensed (HTTP 409).
 */
abstract class Provider {
    /** The user's purchased bundles. */
    internal abstract suspend fun pollForAllBundles(userId: String): GetPurchasedBundlesResponse

    /** The user's purchase records, fetched fresh. */
    internal abstract suspend fun pollForRecords(userId: String): GetPurchasedBundlesResponse

    /** Licenses a free bundle; [idToken] authorizes the call. */
    abstract suspend fun verifyPurchase(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse

    /** Licenses a store purchase from its receipt. */
    abstract suspend fun verifyPurchaseReceipt(request: VerifyPurchaseRequest, appBundleId: String, idToken: String?): VerifyPurchaseResponse

    /**
     * The purchase service's statistics for [token] (app.purchase.TokenRequestLambda and
     * RefreshTokenLambda hand their answer on untyped).
     */
    abstract suspend fun fetchStats(token: String): Any
}
