package app.tormelor

import app.model.Product
import billing.BillingManager

/**
 * Looks up the store products of a bundle id (for the bundle's price) from the billing service.
 * Throws app.store.StoreNotConfiguredException while the store is not set up.
 */
class StoreProductLookup(private val billing: BillingManager = BillingManager.instance) {
    suspend fun queryProducts(bundleId: String): List<Product> = billing.queryProducts(bundleId)
}
