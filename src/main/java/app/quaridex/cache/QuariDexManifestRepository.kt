/*
 * Pairs the manifest network data source with coroutine dispatchers, and only the data source is
 * public.
 */
package app.quaridex.cache

import dispatchers.CoroutineDispatchers
import quaridex.data.QuaridexRepository

class QuariDexManifestRepository(
    val quariDexManifestNetworkDataSource: QuaridexRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
)
