package app.util

import app.model.Purchase2
import billingmappers.BillingExceptions
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** One purchase entry per product bought in each store purchase. */
fun toPurchaseInfos(purchases: List<Purchase>): List<Purchase2> =
    purchases.flatMap { purchase ->
        purchase.products.map { productId -> Purchase2(productId, purchase.packageName, purchase.purchaseToken, purchase.orderId) }
    }

/** The store purchases of [batch] that are not acknowledged yet. */
fun filterUnacknowledged(batch: List<*>): List<Purchase> =
    batch.filterIsInstance<Purchase>().filter { !it.isAcknowledged }

/** The error a billing result that is not OK stands for. */
fun billingErrorFrom(result: BillingResult): Exception = BillingExceptions.fromResult(result)

@JvmName("billingErrorOf")
fun BillingResult.billingErrorFrom(): Exception = BillingExceptions.fromResult(this)
