/*
 * Verifies a purchase receipt by first loading device info and then passing the purchase to the
 * repository with the settings value, the manufacturer and the model.
 */
package app.paywall2

import device.info.DeviceInfoProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.metadata.StringHolder
import app.model.Purchase2
import app.purchase.PurchaseRepository

class PaywallPurchaseUseCase (
    private val paywallIapRepository: PurchaseRepository,
    private val deviceRepository: DeviceInfoProvider,
    private val settings: StringHolder
) {

    suspend fun purchaseProduct(purchase: Purchase2) {
        // The async is awaited at once, so the load runs in a child coroutine while this call
        // waits. coroutineScope makes any failure there reach the caller.
        val phoneInfo = coroutineScope {
            async { deviceRepository.loadDeviceInfo() }.await()
        }
        paywallIapRepository.verifyPurchaseReceipt(
            purchase,
            settings.value,
            phoneInfo.manufacturer,
            phoneInfo.model
        )
    }
}
