package files2

import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import com.squareup.moshi.Moshi
import device.battery.AppKitDeviceInfo
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext

class ManifestStore(
    @JvmField val filesPathProvider: FilesPathProvider,
    @JvmField val moshi: Moshi,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    suspend fun saveManifest(manifest: Manifest, device: AppKitDeviceInfo, innerPath: String) {
        // Runs the blocking file writes on the injected dispatcher instead of the caller's.
        withContext(coroutineDispatchers.dispatcher) {
            // The writer reads moshi and filesPathProvider from this store.
            ManifestWriter(
                manager = this@ManifestStore,
                manifest = manifest,
                device = device,
                innerPath = innerPath
            ).write()
        }
    }

    /**
     * Reads back the manifest that saveManifest wrote under innerPath for that device; null when
     * the file is missing or could not be parsed (a corrupted file is deleted).
     */
    suspend fun readManifest(device: AppKitDeviceInfo, innerPath: String): Manifest? =
        withContext(coroutineDispatchers.dispatcher) {
            ManifestReadContinuation(this@ManifestStore, device, innerPath, null).invokeSuspend(Unit) as Manifest?
        }
}
