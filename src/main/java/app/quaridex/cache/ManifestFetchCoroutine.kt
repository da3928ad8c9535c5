/*
 * Fetches the manifest through the repository's network data source. Any exception is logged and
 * then rethrown unchanged, so callers still see the failure.
 */
package app.quaridex.cache

import app.logging.Logger2
import quaridex.manifest2.QuariDexManifest

internal class ManifestFetchCoroutine(private val manifestRepository: QuariDexManifestRepository) {

    suspend operator fun invoke(): QuariDexManifest {
        try {
            val quariDexManifest = manifestRepository.quariDexManifestNetworkDataSource.fetchManifest()
            return quariDexManifest
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause("Error getting QuariDexManifest", withCause)
            throw withCause
        }
    }
}
