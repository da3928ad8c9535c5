/*
 * Groups the repositories, string holder and dispatchers that the catalog classes read. The
 * instance loadOffering runs PurchaseUpdater and casts its result to Offering. The companion
 * loadOffering fetches owned products from the billing client, converts them with toPurchaseInfos
 * and runs an ItemsSyncJob over them.
 */
package app.catalog

import app.coroutines.CoroutineDispatchers
import app.dispatch3.Dispatcher
import app.metadata.StringHolder
import device.model.PackageInfo2
import app.purchase.PurchaseRepository
import app.util.toPurchaseInfos
import device.info.DeviceInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PaywallRepositories(
    val offeringRepository: Dispatcher,
    val deviceRepository: DeviceInfoProvider,
    val paywallIapRepository: PurchaseRepository,
    val firmwareExperienceRepository: DeviceInfoProvider,
    val scope: StringHolder,
    val dispatchers: CoroutineDispatchers
) {
    /** The GetOffering use case: PurchaseUpdater's load with the refresh flag and the language. */
    suspend fun loadOffering(refreshing: Boolean, language: String): app.paywall.Offering =
        PurchaseUpdater(this, refreshing, language).update() as app.paywall.Offering

    companion object {
        suspend fun loadOffering(
            repositories: PaywallRepositories,
            scope: String,
            context: PackageInfo2
        ) {
            val ownedProducts = repositories.paywallIapRepository.billingApiClient.fetchOwnedProducts()
            val task = ItemsSyncJob(toPurchaseInfos(ownedProducts), repositories, scope, context, null) as suspend CoroutineScope.() -> Unit
            // coroutineScope returns only after the job and every coroutine it launches have
            // finished, so the caller resumes only once the sync is complete.
            coroutineScope(task)
        }
    }
}
