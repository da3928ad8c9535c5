// Stand-in for the Play Store's billing client (Play Billing's BillingClientImpl, which binds the
// Play Store's billing service; there is none here). It connects at once and answers from the
// billing stand-in, [BillingManager]: the user's purchases are the subscriptions set through
// BillingManager.setPurchase (none: unpaid), the store lists a subscription for each paid bundle
// of the content stand-in's offering, and a purchase flow is refused. The app's session store
// (session.PurchaseSessionStore) hands this client out.
package billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject

/** A billing client over [BillingManager.instance]; store answers go to [listener] as Play's would. */
class StoreBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {

    private var state = ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    /** The subscriptions set through BillingManager.setPurchase, as bought and acknowledged; no in-app items. */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.zza(), listener)

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        val ids = if (productType == ProductType.SUBS) BillingManager.instance.purchases.toList() else emptyList()
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ids.map { id ->
            val json = JSONObject().put("orderId", "stand-in.$id").put("packageName", "com.rentenia.earbuds")
                .put("productId", id).put("purchaseTime", 0L).put("purchaseState", 1)
                .put("purchaseToken", BillingManager.instance.purchaseToken(id)).put("acknowledged", true)
            Purchase(json.toString(), "")
        })
    }

    /** The stand-in store lists a subscription for each paid bundle of the store's offering (the content stand-in's data), no in-app product. */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), params.zza().filterIsInstance<QueryProductDetailsParams.Product>().filter { it.zzb() == ProductType.SUBS && it.zza() in sold }.map {
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
                .newInstance(JSONObject().put("productId", it.zza()).put("type", ProductType.SUBS).put("title", it.zza()).toString())
        })

    /** The paid bundles' ids of the content stand-in's offering: the products the stand-in store lists. */
    private val sold by lazy {
        JSONObject(java.io.File("stubs/servers/content/data.json").readText()).getJSONObject("offering").getJSONArray("bundles")
            .let { b -> (0 until b.length()).map { b.getJSONObject(it) }.filter { !it.getBoolean("isFreeOfCharge") }.map { it.getString("bundleId") } }
    }

    /** No purchase flow opens here (Play's purchase screen can't be had): refused, as Play reports it to the purchases listener too. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        result(BillingResponseCode.ITEM_UNAVAILABLE).also { listener.onPurchasesUpdated(it, null) }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = unused()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unused()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) = unused()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unused()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unused()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unused()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unused()

    private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

    private fun unused(): Nothing = throw UnsupportedOperationException("not called by the app")
}
