package app.catalog

import app.coroutines.CoroutineDispatchers
import app.dispatch3.Dispatcher
import app.metadata.StringHolder
import app.model.PackageInfo2
import app.purchase.PurchaseRepository
import device.info.DeviceInfoProvider
import kotlinx.coroutines.coroutineScope

class PaywallRepositories(
    val offeringRepository: Dispatcher,
    val deviceRepository: DeviceInfoProvider,
    val paywallIapRepository: PurchaseRepository,
    val firmwareExperienceRepository: DeviceInfoProvider,
    val scope: StringHolder,
    val dispatchers: CoroutineDispatchers
) {
    companion object {
        suspend fun loadOffering(
            repositories: PaywallRepositories,
            scope: String,
            context: PackageInfo2
        ) {
            // Owned products are fetched first, so a billing failure here stops the load before
            // the task starts.
            val ownedProducts = repositories.paywallIapRepository.billingApiClient.fetchOwnedProducts()
            val task = AudioModel(ownedProducts, repositories, scope, context, null)
            // Returns only after every child coroutine the task launches has finished.
            coroutineScope(task)
        }
    }
}
