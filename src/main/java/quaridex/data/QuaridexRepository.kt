package quaridex.data

import coroutines.CoroutineDispatchers
import quaridex.manifest.QuariDexManifestApi

/**
 * Holds the manifest API, feature id and dispatchers shared by the manifest lambdas.
 */
class QuaridexRepository(
    val api: QuariDexManifestApi,
    val featureId: String,
    val coroutineDispatchers: CoroutineDispatchers,
)
