/*
 * Root container for one feature id. Apart from density and imageLoader, which are made during
 * construction, every entry is a Kotlin lazy, built on first read and then cached. Most
 * initializers are factory objects that receive this component and an index, and they read other
 * entries when they run. So a first read can build a whole chain: playerScope, for example, pulls
 * dispatchers, apiComponent, uiCacheStore and featureScope. The accessor functions read a lazy and
 * cast it to its type.
 */
package app.di11

import android.content.Context
import coil.ImageLoader
import coil.memory.MemoryCache
import app.appkit2.Environment2 as EnvironmentType
import app.appkit2.LogLevel
import data.PlaykitSettings
import defaults.DefaultsFactory
import app.quaridex.cache.UiCacheRepository as MiniPlayerRepository
import setup.SetupFactory

class FeatureComponent(
    appContext: Context,
    environmentType: EnvironmentType,
    logLevel: LogLevel,
    val featureId: String,
) {
    val density: Float = appContext.resources.displayMetrics.density
    val imageLoader: ImageLoader

    init {
        // Image loader built with a context-provided memory cache (ProviderFactory kind 12's role: 15% of the app's memory), made on first use.
        imageLoader = ImageLoader.Builder(appContext).memoryCache { MemoryCache.Builder(appContext).maxSizePercent(0.15).build() }.build()
    }

    /**
     * Declaration order does not matter here, since each factory only keeps this and reads entries
     * when invoked. Reading an entry from the init block above would hit a field that is not yet
     * assigned.
     */
    val dispatchers = lazy(DefaultsFactory(26))
    /**
     * Index 0 goes through a map keyed by feature id, so components with the same id share one
     * database.
     */
    val database = lazy(ContextLazyFactory(appContext, this, 0))
    val config = lazy(DefaultsFactory(27))
    val settings = lazy(DefaultsFactory(28))
    val sessionTokenStore = lazy(ContextLazyFactory(appContext, this, 1))
    val uiCacheStore = lazy(FeatureLazyFactory(this, 3))
    /**
     * Receives the constructor arguments instead of this component. Its value is cast to
     * ApiComponent by both context and feature factories.
     */
    val apiComponent = lazy(SetupFactory(logLevel, environmentType, appContext, 24))
    val dataScope = lazy(FeatureLazyFactory(this, 5))
    val apiScope = lazy(FeatureLazyFactory(this, 6))
    val featureScope = lazy(FeatureLazyFactory(this, 4))
    val appKitScope = lazy(DefaultsFactory(29))
    val playerScope = lazy(ContextLazyFactory(appContext, this, 2))
    val miniPlayerRepository = lazy(FeatureLazyFactory(this, 7))
    val mediaSessionRepository = lazy(ContextLazyFactory(appContext, this, 3))
    val jsBridge = lazy(FeatureLazyFactory(this, 8))
    val dispatchInitEventsUseCase = lazy(ContextLazyFactory(appContext, this, 4))
    val quariDexController = lazy(FeatureLazyFactory(this, 9))
    val configDao = lazy(FeatureLazyFactory(this, 10))
    val setupUseCase = lazy(FeatureLazyFactory(this, 0))
    val miniPlayerUseCase = lazy(FeatureLazyFactory(this, 1))
    val streamingSessionTokenHolder = lazy(FeatureLazyFactory(this, 2))

    /**
     * Builds the entry on its first call. A factory result of another type fails here with
     * ClassCastException.
     */
    fun dataScope(): DataScope {
        return dataScope.value as DataScope
    }

    fun playerScope(): PlayerScope {
        return playerScope.value as PlayerScope
    }

    fun miniPlayerRepository(): MiniPlayerRepository {
        return miniPlayerRepository.value as MiniPlayerRepository
    }

    fun settings(): PlaykitSettings {
        return settings.value as PlaykitSettings
    }
}
