package app.injection

import app.config.ConfigRemoteDataSource
import app.ums.api.ManifestApi
import dispatchers.CoroutineDispatchers
import manifest.ManifestUrlProvider

/**
 * The data module's manifest network source (DataModule2.sessionState; kind 9 of the merged
 * app.dispatch.DispatchedInvoker, the one kind DataModule2 creates): the module's ManifestApi
 * service and manifest URLs, on the given dispatchers.
 */
class ManifestSourceFactory(
    private val kind: Int,
    private val module: DataModule2,
    private val coroutineDispatchers: CoroutineDispatchers,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> ConfigRemoteDataSource(
            module.retrofitService.value as ManifestApi,
            module.dataStore.value as ManifestUrlProvider,
            coroutineDispatchers,
        )
        else -> throw IllegalArgumentException("No manifest source of kind $kind")
    }
}
