package manifest

import app.plugins.ManifestRequest
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import device.battery.AppKitDeviceInfo

/**
 * The network source of device manifests (app.manifest.ManifestRepository's
 * manifestNetworkDataSource): fetches the manifest of [kind] for the headset described by
 * [deviceInfo]. Fails with the server's HttpException (a 404 means the headset has none).
 */
interface ManifestFetcher {
    suspend fun getManifestWithDeviceInfo(deviceInfo: AppKitDeviceInfo, kind: ManifestRequest): Manifest
}
