/*
 * Holds the app's services as lazily built slots that are filled on first read. The container has
 * two constructors. Each constructor assigns every slot its own initializer object, chosen by an
 * integer index, and the context-taking constructor also hands the Android context to one of them.
 * Typed getters read a slot's value and cast it to the expected type. One MimiConfig instance is
 * shared by both session actions, and a ConfigHolder is created with the container.
 */
package app.rentenia.di

import android.content.Context
import app.auth.ConfigHolder
import app.bridge.ServiceBridge
import app.context.ContextInitializer
import dispatchers.CoroutineDispatchers
import app.factories.IndexedFactory
import app.handlers.BridgeHandler
import app.initializers.ContainerInitializer
import app.initializers.IndexedInitializer
import app.lifecycle.LifecycleScope
import app.network.BridgeKey
import app.network.NetworkClientWrapper
import app.providers.IndexedProvider
import app.widgets.WidgetInfoHolder

/**
 * Container dependensi lazy. Tiap konstruktor memasang inisialisasi sendiri
 * untuk setiap dependensi.
 */
class ServiceContainer {
    /**
     * Each Lazy slot is assigned once, by whichever constructor runs. Its initializer runs on the
     * first read of value. Kotlin's default lazy is synchronized, so concurrent first reads still
     * produce a single instance that later reads reuse.
     */
    val loggerLazy: Lazy<*>
    val bridge: ServiceBridge
    val pairingManagerLazy: Lazy<*>
    val syncServiceLazy: Lazy<*>
    val crashReporterLazy: Lazy<*>
    val storageLazy: Lazy<*>
    val featureFlagsLazy: Lazy<*>
    val preferencesLazy: Lazy<*>
    val fileCacheLazy: Lazy<*>
    val httpClientLazy: Lazy<*>
    val analyticsTrackerLazy: Lazy<*>
    val telemetryLazy: Lazy<*>
    val permissionCheckerLazy: Lazy<*>
    val deviceRegistryLazy: Lazy<*>
    val navigatorLazy: Lazy<*>
    val settingsStoreLazy: Lazy<*>
    val networkMonitorLazy: Lazy<*>
    val clockLazy: Lazy<*>
    val appDatabaseLazy: Lazy<*>
    /**
     * Property initializers run in declaration order, before either constructor body. So
     * mimiConfig exists when the two actions below are built, and both receive this same instance.
     */
    val mimiConfig = MimiConfig()
    val activateSession = ActivateSessionAction(mimiConfig)
    val deactivateSession = DeactivateSessionAction(mimiConfig)
    /**
     * The kit's config and UI settings: ExperienceController.initialize sets config and
     * AppStartupCoroutine sets settings. Built with the container, so both find the same holder.
     */
    val configHolder = ConfigHolder()

    /**
     * Several initializers here receive this container itself. Because lazy defers them, they are
     * invoked only when their slot is first read, which happens after construction has finished.
     */
    constructor() {
        loggerLazy = lazy(IndexedProvider(29))
        // Unlike the other slots, the bridge is built eagerly, at construction time.
        bridge = BridgeHandler(BridgeKey, 29)
        pairingManagerLazy = lazy(ContainerInitializer(this, 11))
        syncServiceLazy = lazy(ContainerInitializer(this, 0))
        crashReporterLazy = lazy(IndexedInitializer(0))
        storageLazy = lazy(IndexedInitializer(1))
        featureFlagsLazy = lazy(IndexedInitializer(2))
        preferencesLazy = lazy(IndexedInitializer(3))
        fileCacheLazy = lazy(ContainerInitializer(this, 1))
        httpClientLazy = lazy(ContainerInitializer(this, 2))
        analyticsTrackerLazy = lazy(ContainerInitializer(this, 3))
        telemetryLazy = lazy(ContainerInitializer(this, 4))
        permissionCheckerLazy = lazy(ContainerInitializer(this, 5))
        deviceRegistryLazy = lazy(IndexedInitializer(4))
        navigatorLazy = lazy(ContainerInitializer(this, 6))
        settingsStoreLazy = lazy(ContainerInitializer(this, 7))
        networkMonitorLazy = lazy(ContainerInitializer(this, 8))
        clockLazy = lazy(ContainerInitializer(this, 9))
        appDatabaseLazy = lazy(ContainerInitializer(this, 10))
    }

    /**
     * Fills the same slots as the no-argument constructor but with different initializers and
     * indices. Telemetry is the only slot whose initializer receives the context.
     */
    constructor(context: Context) {
        loggerLazy = lazy(IndexedFactory(10))
        bridge = BridgeHandler(BridgeKey, 21)
        pairingManagerLazy = lazy(ServiceInitializer(this, 12))
        syncServiceLazy = lazy(IndexedFactory(11))
        crashReporterLazy = lazy(IndexedFactory(12))
        storageLazy = lazy(ServiceInitializer(this, 0))
        featureFlagsLazy = lazy(ServiceInitializer(this, 1))
        preferencesLazy = lazy(ServiceInitializer(this, 2))
        fileCacheLazy = lazy(IndexedFactory(13))
        httpClientLazy = lazy(ServiceInitializer(this, 3))
        analyticsTrackerLazy = lazy(ServiceInitializer(this, 4))
        telemetryLazy = lazy(ContextInitializer(8, context, this))
        permissionCheckerLazy = lazy(ServiceInitializer(this, 5))
        deviceRegistryLazy = lazy(ServiceInitializer(this, 6))
        navigatorLazy = lazy(ServiceInitializer(this, 7))
        settingsStoreLazy = lazy(ServiceInitializer(this, 8))
        networkMonitorLazy = lazy(ServiceInitializer(this, 9))
        clockLazy = lazy(ServiceInitializer(this, 10))
        appDatabaseLazy = lazy(ServiceInitializer(this, 11))
    }

    /**
     * These getters use a hard cast. If a slot's initializer produced another type, the first read
     * throws ClassCastException instead of returning null.
     */
    val logger: CoroutineDispatchers
        get() = loggerLazy.value as CoroutineDispatchers

    val telemetry: LifecycleScope
        get() = telemetryLazy.value as LifecycleScope

    val featureFlags: WidgetInfoHolder
        get() = featureFlagsLazy.value as WidgetInfoHolder

    val syncService: NetworkClientWrapper
        get() = syncServiceLazy.value as NetworkClientWrapper
}
