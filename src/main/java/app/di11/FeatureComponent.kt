package app.di11

import android.content.Context
import app.media4.S_2
import b5.t_2
import app.appkit2.Environment2 as EnvironmentType
import app.appkit2.LogLevel
import data.PlaykitSettings
import defaults.DefaultsFactory
import app.di2.ProviderFactory
import repository.MiniPlayerRepository
import setup.SetupFactory

class FeatureComponent(
    appContext: Context,
    environmentType: EnvironmentType,
    logLevel: LogLevel,
    val featureId: String,
) {
    /**
     * Read once at construction; a later density change is not picked up.
     */
    val density: Float = appContext.resources.displayMetrics.density
    val imageLoader: t_2

    init {
        // Image loader built with a context-provided memory cache
        val builder = To.n_2(appContext)
        // Assigned before the memory cache step reads builder.d below, so that step picks it up.
        builder.d = lazy(ProviderFactory(appContext, 12))
        val registryBuilder = builder.e as b5.h_2
        val registry = b5.i_2(lt.u_2.v(registryBuilder.a))
        val defaults = builder.c as n5.d_2
        // Copies the builder's defaults field by field, swapping in the new registry.
        val requestDefaults = n5.d_2(
            defaults.a,
            defaults.b,
            defaults.c,
            defaults.d,
            defaults.e,
            defaults.f,
            defaults.g,
            defaults.h,
            defaults.i,
            defaults.j,
            defaults.m,
            registry,
            3072
        )
        val memoryCache = builder.d as Lazy<*>?
        val memoryCacheLazy = memoryCache ?: lazy(S_2(builder, 2))
        val diskCacheLazy = lazy(b5.l(0))
        val empty = bv.v_2.a
        // All five component slots start as the same empty value.
        val components = b5.d_2(empty, empty, empty, empty, empty)
        val context = builder.b as Context
        val options = b5.o_2(context, requestDefaults, memoryCacheLazy, diskCacheLazy, components)
        imageLoader = t_2(options)
    }

    /**
     * Declaration order doesn't set build order. Each lazy is built on first read, and the
     * factories read one another through this instance, so the dependency graph must stay acyclic.
     */
    val dispatchers = lazy(DefaultsFactory(26))
    /**
     * Context-bound entries go through ContextLazyFactory; the rest need only this component.
     */
    val database = lazy(ContextLazyFactory(appContext, this, 0))
    val config = lazy(DefaultsFactory(27))
    val settings = lazy(DefaultsFactory(28))
    val sessionTokenStore = lazy(ContextLazyFactory(appContext, this, 1))
    val uiCacheStore = lazy(FeatureLazyFactory(this, 3))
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
    /**
     * Index 10 reaches FeatureLazyFactory's fallback branch.
     */
    val configDao = lazy(FeatureLazyFactory(this, 10))
    val setupUseCase = lazy(FeatureLazyFactory(this, 0))
    val miniPlayerUseCase = lazy(FeatureLazyFactory(this, 1))
    val streamingSessionTokenHolder = lazy(FeatureLazyFactory(this, 2))

    /**
     * Typed accessors for lazies the factories read often; a factory index that builds the wrong
     * type fails here with ClassCastException.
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
