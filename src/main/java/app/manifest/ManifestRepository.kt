package app.manifest

import app.auth.DatabaseHolder
import dispatchers.CoroutineDispatchers
import app.logging.Logger2
import app.plugins.DefaultEqualizerHolder
import app.plugins.Experience
import app.plugins.ManifestRequest
import app.plugins.Shortcut
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import device.battery.AppKitDeviceInfo
import files2.ManifestFile
import files2.ManifestStore
import java.io.File
import manifest.ManifestFetcher

class ManifestRepository(
    val filesMemoryDataSource: ManifestStore,
    val manifestNetworkDataSource: ManifestFetcher,
    val deviceApiDataSource: DatabaseHolder,
    val coroutineDispatchers: CoroutineDispatchers,
) : app.di12.ManifestSource {

    /** The default (equalizer) manifest of the connected headset. */
    override suspend fun getManifest(forceRefresh: Boolean): Manifest =
        fetchManifest(this, forceRefresh, DefaultEqualizerHolder)

    /**
     * With forceRefresh the cache is not used, so only a 404 is absorbed and anything else
     * rethrows. Otherwise the cache is the fallback, then an empty manifest on 404, and the
     * original error is rethrown last.
     */
    suspend fun resolveManifestError(
        error: Exception,
        deviceInfo: AppKitDeviceInfo,
        forceRefresh: Boolean,
        is404: Boolean,
        kind: ManifestRequest,
    ): Manifest {
        if (forceRefresh) {
            if (is404) return Manifest(null, null)
            throw error
        }
        return getCachedManifest(deviceInfo, kind) ?: if (is404) {
            Manifest(null, null)
        } else {
            throw error
        }
    }

    suspend fun getCachedManifest(
        deviceInfo: AppKitDeviceInfo,
        kind: ManifestRequest,
    ): Manifest? {
        val manifest = filesMemoryDataSource.readManifest(deviceInfo, manifestFileName(kind))
        Logger2.get().debug("Files | cached file exists = ${manifest != null}")
        return manifest
    }

    companion object {
        /**
         * Experience and Shortcut names are per product: product "P" gives
         * "PExperienceManifest.json". joinToString over one element adds no separator.
         */
        fun manifestFileName(kind: ManifestRequest): String =
            when (kind) {
                is Experience ->
                    listOf(kind.productName + "ExperienceManifest.json").joinToString(File.separator)

                is Shortcut ->
                    listOf(kind.productName + "ShortcutsManifest.json").joinToString(File.separator)

                DefaultEqualizerHolder -> {
                    val directory = ManifestFile.MANIFEST.directory
                    val fileName = ManifestFile.MANIFEST.name
                    // A blank directory is left out; the separator only goes between two present parts
                    val folder = if (directory.isNotBlank()) directory else ""
                    if (folder.isNotBlank() && fileName.isNotBlank()) {
                        folder + File.separator + fileName
                    } else {
                        folder + fileName
                    }
                }
            }
    }
}
