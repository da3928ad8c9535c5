package app.injection

import app.auth.DatabaseHolder
import app.config.ConfigRemoteDataSource
import app.manifest.ManifestRepository
import dispatchers.CoroutineDispatchers
import files2.ManifestStore

/**
 * The data module's manifest repository (DataModule2.repository; case 0 of the merged
 * SwitchSupplier, the one case DataModule2 creates): the cached manifests, the module's network
 * source (reading sessionState builds it on first use), the connected device and the dispatchers.
 */
class ManifestRepositoryFactory(
    private val filesMemoryDataSource: Any?,
    private val module: Any?,
    private val deviceDataSource: Any?,
    private val coroutineDispatchers: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ManifestRepository(
            filesMemoryDataSource as ManifestStore,
            (module as DataModule2).sessionState.value as ConfigRemoteDataSource,
            deviceDataSource as DatabaseHolder,
            coroutineDispatchers as CoroutineDispatchers,
        )
        else -> throw IllegalArgumentException("No manifest repository of kind $kind")
    }
}
