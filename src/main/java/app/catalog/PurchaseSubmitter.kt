package app.catalog

import app.model.PackageInfo2
import app.model.Purchase2

class PurchaseSubmitter(
    private val repositories: PaywallRepositories,
    private val deviceId: Purchase2,
    private val storeId: String,
    private val scopeId: PackageInfo2
) {
    /**
     * Only the package id and name from scopeId are sent with the purchase and store id.
     */
    suspend fun submit() {
        val packageId = scopeId.packageId
        val packageName = scopeId.packageName
        repositories.paywallIapRepository.verifyPurchaseReceipt(deviceId, storeId, packageId, packageName)
    }
}
