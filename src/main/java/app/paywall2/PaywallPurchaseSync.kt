/*
 * Loads paywall detail by building a new PaywallDetailLoader on each call. The loader gets the
 * repository, the settings value, the device model, the paywall id and the locale, and its load
 * then runs on the repository's dispatcher.
 */
package app.paywall2

import device.info.DeviceInfoProvider
import kotlinx.coroutines.withContext
import app.metadata.StringHolder
import app.purchase.PaywallDetailLoader
import app.purchase.PurchaseRepository

class PaywallPurchaseSync (
    private val paywallIapRepository: PurchaseRepository,
    private val deviceRepository: DeviceInfoProvider,
    private val settings: StringHolder
) {
    suspend fun syncPurchase(paywallId: String, locale: String): Any{
        val paywallDetailLoader = PaywallDetailLoader(
            paywallIapRepository,
            settings.value,
            deviceRepository.loadDeviceInfo().model,
            paywallId,
            locale
        )

        // Device info is loaded on the caller's context before the switch, and the caller suspends
        // until load finishes and gets its result as Any.
        return withContext(
            paywallIapRepository.dispatchers.dispatcher
        ) { paywallDetailLoader.load() }

    }
}
