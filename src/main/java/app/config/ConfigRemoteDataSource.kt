package app.config

import app.manifest.ManifestRepository
import app.plugins.ManifestRequest
import app.ums.api.ManifestApi
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import device.battery.AppKitDeviceInfo
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import manifest.ManifestFetcher
import manifest.ManifestUrlProvider

/**
 * The manifest network data source of the kit's data module (app.injection.DataModule2's
 * sessionState, which its repository casts to this type): fetches the connected headset's
 * manifest file of the requested kind from the environment's manifest endpoint. HTTP errors reach
 * the caller as retrofit2.HttpException, so app.manifest.fetchManifest can absorb a 404.
 */
class ConfigRemoteDataSource(
    private val manifestApi: ManifestApi,
    private val urlProvider: ManifestUrlProvider,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ManifestFetcher {

    override suspend fun getManifestWithDeviceInfo(deviceInfo: AppKitDeviceInfo, kind: ManifestRequest): Manifest =
        withContext(coroutineDispatchers.io) {
            manifestApi.getManifest(urlProvider.manifestUrl(deviceInfo, ManifestRepository.manifestFileName(kind)))
        }
}
