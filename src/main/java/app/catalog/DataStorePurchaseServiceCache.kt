/*
 * Ends a purchase session by cancelling the job stored in PurchaseSessionHolder and clearing it.
 * It then closes the billing client connection and drops it, unless keepConnection is set.
 */
package app.catalog

import app.logging.Logger2
import app.purchase.PurchaseRepository
import app.store.preload.PurchaseSessionHolder

class DataStorePurchaseServiceCache(
    private val paywallIapRepository: PurchaseRepository
) {
    fun clearSession() {
        PurchaseSessionHolder.job?.cancel(null)
        PurchaseSessionHolder.job = null
        val repository = paywallIapRepository
        Logger2.instance.log("DataStorePurchaseServiceCache | clearSession")
        val connection = repository.billingApiClient.connection
        if (!connection.keepConnection) {
            connection.client?.close()
            connection.client = null
        }
    }
}
