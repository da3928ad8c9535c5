package app.manifest

import voice.VoiceCommandService
import app.logging.Logger2
import app.plugins.ManifestRequest
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import retrofit2.HttpException

suspend fun fetchManifest(
    repository: ManifestRepository,
    forceRefresh: Boolean,
    kind: ManifestRequest,
): Manifest {
    val checkedDevice = repository.deviceApiDataSource.database
        ?: throw IllegalStateException("Device not initialized")
    // A guest device gets an empty manifest without touching the network or the cache.
    // (PlatformUtils.checkGuestDevice's role: the device's command service answers "isGuestDevice".)
    if ((checkedDevice.capabilities[VoiceCommandService::class.java] as? VoiceCommandService)?.invokeCommand("isGuestDevice") == true) {
        return Manifest(null, null)
    }

    val device = repository.deviceApiDataSource.database
        ?: throw IllegalStateException("Device not initialized")
    val deviceInfo = device.appKitDevice.getDeviceInfo()

    // Without the flag set, a cached manifest is returned before going to the network
    if (!forceRefresh) {
        repository.getCachedManifest(deviceInfo, kind)?.let { return it }
    }

    try {
        val fetched = repository.manifestNetworkDataSource.getManifestWithDeviceInfo(deviceInfo, kind)
        // Each successful fetch is saved under the kind's file name, which is where later cache
        // reads look.
        repository.filesMemoryDataSource.saveManifest(
            fetched,
            deviceInfo,
            ManifestRepository.manifestFileName(kind),
        )
        return fetched
    } catch (e: HttpException) {
        Logger2.get().errorWithCause("Error getting manifest", e)
        // Only a 404 lets the resolver fall back to an empty manifest instead of rethrowing.
        return repository.resolveManifestError(e, deviceInfo, forceRefresh, is404 = e.code() == 404, kind)
    } catch (e: Exception) {
        // Non-HTTP failures never count as 404, so they rethrow unless a cached copy exists.
        Logger2.get().errorWithCause("Error getting manifest", e)
        return repository.resolveManifestError(e, deviceInfo, forceRefresh, is404 = false, kind)
    }
}
