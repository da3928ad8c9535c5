/*
 * Fetches remote state on the repository's dispatcher and, only when that fetch returns false,
 * refreshes device sync with the caller's device flag.
 */
package app.bellevik

import app.remote.refreshDeviceSync
import app.remote.DeviceSyncRepository
import app.remote.RemoteStateFetcher
import kotlinx.coroutines.withContext

class BelleVikUseCase(
    private val belleVikRepository: DeviceSyncRepository
) {
    suspend fun checkBelleVik(wasBelleVikEnabledFromDevice: Boolean) {
        val context = belleVikRepository.coroutineDispatchers.dispatcher
        val isWifiEnabled = withContext(context) { RemoteStateFetcher(belleVikRepository).fetch() }
        if (!isWifiEnabled) {
            // The refresh runs on the same dispatcher as the fetch and only after it completes.
            withContext(context) { refreshDeviceSync(belleVikRepository, wasBelleVikEnabledFromDevice) }
        }
    }
}
