package app.di11

import quaridex.manifest.QuariDexManifestApi
import quaridex.data.QuaridexRepository
import app.quaridex.cache.QuariDexManifestRepository

// Builds the ApiScope2 dependency selected by index.
class ManifestProvider(val scope: ApiScope2, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                scope.retrofit.create(
                    QuariDexManifestApi::class.java
                )

            }
            // Reading manifestApi here builds index 0 first, so index 1 depends on it.
            1 -> {
                QuaridexRepository(
                    scope.manifestApi.value as QuariDexManifestApi,
                    scope.featureId,
                    scope.coroutineDispatchers
                )
            }
            else -> {
                // Any index other than 0 or 1 lands here and pulls the quaridex repository, and
                // through it the API.
                QuariDexManifestRepository(scope.quaridexRepository.value as QuaridexRepository, scope.coroutineDispatchers)
            }
        }
    }
}
