package app.bellevik

import app.remote.DeviceSyncContinuation
import app.remote.DeviceSyncRepository
import app.remote.RemoteStateFetcher
import kotlinx.coroutines.withContext

class BelleVikUseCase(
    private val belleVikRepository: DeviceSyncRepository
) {
    suspend fun checkBelleVik(wasBelleVikEnabledFromDevice: Boolean) {
        val context = belleVikRepository.coroutineDispatchers.dispatcher
        val isWifiEnabled = withContext(context, RemoteStateFetcher(belleVikRepository))
        // Both steps run on the repository's dispatcher, in order. The continuation runs only when
        // the fetcher returns false.
        if (!isWifiEnabled) {
            withContext(context, DeviceSyncContinuation(belleVikRepository, wasBelleVikEnabledFromDevice))
        }
    }
}
