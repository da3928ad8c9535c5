/*
 * Reloads owned purchases once a client is available and publishes them on queries.events; on any
 * exception it logs and publishes a failure built from the stored billingResult.
 */
package billing

import app.util.billingErrorFrom
import app.util.toPurchaseInfos
import app.logging.Logger2
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.withContext

internal class PurchaseRestoreContinuation(
    private val queries: BillingQueries,
    private val billingResult: BillingResult,
) {
    suspend operator fun invoke() {
        try {
            val billingClient = queries.sessionStore.awaitClient()
            val purchases = withContext(queries.dependencies.dispatcher) {
                fetchPurchases(queries, billingClient)
            }.filter { org.json.JSONObject(it.originalJson).optInt("purchaseState", 1) != 4 }
            queries.events.send(Result.success(toPurchaseInfos(ArrayList(purchases))))
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("GooglePlayBillingService | failed to query purchases after ITEM_ALREADY_OWNED", e)
            queries.events.send(Result.failure(billingResult.billingErrorFrom()))
        }
    }
}
