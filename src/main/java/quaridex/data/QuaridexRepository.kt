package quaridex.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import quaridex.manifest.QuariDexManifestApi

/**
 * Holds the manifest API, feature id and dispatchers shared by the manifest lambdas.
 */
class QuaridexRepository(
    val api: QuariDexManifestApi,
    val featureId: String,
    val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The feature's manifest from the service, fetched on the I/O dispatcher. */
    internal suspend fun fetchManifest() = withContext(coroutineDispatchers.io) { FetchManifestLambda(this@QuaridexRepository).invoke() }
}
