/*
 * Restores a purchase by product id: once device info is loaded, the repository verifies the id
 * with the settings value, the manufacturer and the model.
 */
package app.paywall2

import device.info.DeviceInfoProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.metadata.StringHolder
import app.purchase.PurchaseRepository

class PaywallRestoreUseCase(
    private val paywallIapRepository: PurchaseRepository,
    private val deviceRepository: DeviceInfoProvider,
    private val settings: StringHolder
) {

    suspend fun restorePurchase(productId: String) {
        val phoneInfo = coroutineScope {
            async { deviceRepository.loadDeviceInfo() }.await()
        }
        // Verification starts only after the device info is loaded, because the manufacturer and
        // the model come from it.
        paywallIapRepository.verifyPurchase(
            productId,
            settings.value,
            phoneInfo.manufacturer,
            phoneInfo.model
        )
    }
}
