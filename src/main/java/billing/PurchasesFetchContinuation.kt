/*
 * Queries in-app purchases and then subscription purchases, one after the other, and returns the
 * subscriptions first, followed by the in-app items.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

internal suspend fun fetchPurchases(queries: BillingQueries, billingClient: BillingClient): List<Purchase> {
    val inApp = queries.queryPurchases(billingClient, "inapp")
    val subs = queries.queryPurchases(billingClient, "subs")

    return (subs + inApp).map { purchase ->
        val purchaseState = org.json.JSONObject(purchase.originalJson).optInt("purchaseState", 1)
        purchase
    }
}
