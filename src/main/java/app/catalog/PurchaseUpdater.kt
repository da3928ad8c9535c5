/*
 * Loads the catalog for the current device. It reads the device info and the scope string, syncs
 * owned purchases first when shouldRefresh is set, then runs CatalogLoader with the model and
 * context inside a coroutineScope.
 */
package app.catalog

import app.restore.RestoreMode
import kotlinx.coroutines.coroutineScope

class PurchaseUpdater(
    private val repositories: PaywallRepositories,
    private val shouldRefresh: Boolean,
    private val context: String
) {
    suspend fun update(): Any? {
        val repo = repositories.deviceRepository
        val info = repo.loadDeviceInfo()
        val pkgName = info.model
        val holder = repositories.scope
        val scopeId = holder.value

        if (shouldRefresh) {
            val scope = RestoreMode.DEFAULT
            if (scope == RestoreMode.DEFAULT) {
                // The call suspends until the sync is done, so the catalog load below starts only
                // after it.
                PaywallRepositories.loadOffering(repositories, scopeId, info)
            }
        }

        val loader = CatalogLoader(repositories, scopeId, pkgName, context)
        return coroutineScope { loader.load(this) }
    }
}
