package files2

import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import com.squareup.moshi.Moshi
import device.battery.AppKitDeviceInfo
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext

class ManifestStore(
    val filesPathProvider: FilesPathProvider,
    val moshi: Moshi,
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
}
