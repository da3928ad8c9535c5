/*
 * Verifies one purchase receipt by passing deviceId, storeId and the manufacturer and model from
 * scopeId to verifyPurchaseReceipt. Because it implements the suspend function type, it can run
 * directly as a coroutine block.
 */
package app.catalog

import device.model.PackageInfo2
import app.model.Purchase2

class PurchaseSubmitter(
    private val repositories: PaywallRepositories,
    private val deviceId: Purchase2,
    private val storeId: String,
    private val scopeId: PackageInfo2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** ItemsSyncJob launches one submitter per purchase. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submit()

    suspend fun submit() {
        val packageId = scopeId.manufacturer
        val packageName = scopeId.model
        repositories.paywallIapRepository.verifyPurchaseReceipt(deviceId, storeId, packageId, packageName)
    }
}
