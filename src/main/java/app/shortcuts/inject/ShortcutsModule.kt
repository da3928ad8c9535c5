/*
 * Gathers the shortcuts and store dependencies as lazies that are read on demand and cast by the
 * accessors. The one-argument constructor shares the lazies of a ShortcutsComponent it creates;
 * the other builds each lazy from this module, mostly through FeatureDependencyFactory indices, so
 * nothing is created until first read. Typed accessors and extra views such as
 * updateShortcutUseCase reinterpret these lazies, so a value of the wrong type fails, with
 * ClassCastException, only when read.
 */
package app.shortcuts.inject

import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler as ConstantsHolder
import kotlinx.coroutines.CoroutineScope as ContextScope
import app.coroutines.CoroutineDispatchers
import app.devices.di.ServiceFactory
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.feature.client.FeatureClient
import app.feature.container.ShortcutsServiceContainer
import app.feature.context.ContextService
import app.di.factories.DeferredProvider as ContextDependencyFactory
import app.feature.inject.FeatureDependencyFactory
import app.feature.preferences.AppPreferences
import app.feature.store.FeatureStore
import app.metadata.StringHolder as AppHost
import shortcuts2.ShortcutsRepository
import app.flow8.ShortcutEventHolder
import app.flow8.ShortcutRemover
import app.flow8.ShortcutUpdater
import viewmodel.AppErrorHandler

class ShortcutsModule {
    /**
     * A Context from the first constructor, the AppHost from the second; typed Any to fit both.
     */
    val appContext: Any
    val appScope: Lazy<Any?>
    /**
     * An AppErrorHandler built with ConstantsHolder and 23 or 27, depending on the constructor.
     */
    val dispatcherContext: ContextElement
    val scanEventFlow: Lazy<Any?>
    val featureComponent: Lazy<Any?>
    val settingsStore: Lazy<Any?>
    val dataSource: Lazy<Any?>
    val localDataSource: Lazy<Any?>
    val remoteDataSource: Lazy<Any?>
    val database: Lazy<Any?>
    val usageDao: Lazy<Any?>
    val favoriteDao: Lazy<Any?>
    val shortcutsDao: Lazy<Any?>
    val repositoryLazy: Lazy<Any?>
    val shortcutsListener: Lazy<Any?>
    val actionHandler: Lazy<Any?>
    val reorderHandler: Lazy<Any?>
    val addHandler: Lazy<Any?>
    val deleteHandler: Lazy<Any?>
    val updateHandler: Lazy<Any?>
    val launchHandler: Lazy<Any?>
    val systemClock: Lazy<Any?>
    val idGenerator: Lazy<Any?>
    val sortHandler: Lazy<Any?>
    val mappingHandler: Lazy<Any?>
    val filterHandler: Lazy<Any?>
    val pinHandler: Lazy<Any?>

    /** The store's foreground activity, set by the paywall detail while it is attached. */
    val categoryStore = app.store.preload.StoreActivityHolder()
    /** The store's detail screen last opened as an experience sheet (ExperienceSheetLauncher). */
    var detailFragment: androidx.fragment.app.Fragment? = null
    /**
     * Only the first constructor sets this; with the second it stays null.
     */
    var cachedHandler: Any? = null

    /**
     * The component is not kept, but the same Lazy objects are shared, so a value read here or
     * through the component is built once for both.
     */
    constructor(context: Context) {
        // The shortcuts role lives in ShortcutsComponent; this constructor takes its lazies.
        val component = ShortcutsComponent(context)
        appContext = context
        appScope = component.appScope
        dispatcherContext = AppErrorHandler(ConstantsHolder, 23)
        scanEventFlow = component.scanEventFlow
        featureComponent = component.featureComponent
        settingsStore = component.settingsStore
        dataSource = component.dataSource
        localDataSource = component.localDataSource
        remoteDataSource = component.remoteDataSource
        database = component.database
        usageDao = component.usageDao
        favoriteDao = component.favoriteDao
        shortcutsDao = component.shortcutsDao
        repositoryLazy = component.repositoryLazy
        shortcutsListener = component.shortcutsListener
        actionHandler = component.actionHandler
        reorderHandler = component.reorderHandler
        addHandler = component.addHandler
        deleteHandler = component.deleteHandler
        updateHandler = component.updateHandler
        launchHandler = component.launchHandler
        systemClock = component.systemClock
        idGenerator = component.idGenerator
        sortHandler = component.sortHandler
        mappingHandler = component.mappingHandler
        filterHandler = component.filterHandler
        pinHandler = component.pinHandler
        cachedHandler = component.cachedHandler
    }

    /**
     * Passes this before all fields are set; the factories run only on the first read of a lazy,
     * which under the default lazy mode happens once per lazy, under a lock.
     */
    constructor(context: Context, host: AppHost) {
        appContext = host
        appScope = lazy(ServiceFactory(3))
        dispatcherContext = AppErrorHandler(ConstantsHolder, 27)
        scanEventFlow = lazy(FeatureDependencyFactory(this, 0))
        featureComponent = lazy(FeatureDependencyFactory(this, 4))
        settingsStore = lazy(FeatureDependencyFactory(this, 5))
        dataSource = lazy(ContextDependencyFactory(this, context))
        localDataSource = lazy(ContextDependencyFactory(context, this))
        remoteDataSource = lazy(FeatureDependencyFactory(this, 7))
        database = lazy(FeatureDependencyFactory(this, 8))
        usageDao = lazy(FeatureDependencyFactory(this, 9))
        favoriteDao = lazy(FeatureDependencyFactory(this, 10))
        // Indices do not follow field order: shortcutsDao takes 6, and sortHandler, mappingHandler
        // and filterHandler take 1 to 3.
        shortcutsDao = lazy(FeatureDependencyFactory(this, 6))
        repositoryLazy = lazy(FeatureDependencyFactory(this, 11))
        shortcutsListener = lazy(FeatureDependencyFactory(this, 12))
        actionHandler = lazy(FeatureDependencyFactory(this, 13))
        reorderHandler = lazy(FeatureDependencyFactory(this, 14))
        addHandler = lazy(FeatureDependencyFactory(this, 15))
        deleteHandler = lazy(FeatureDependencyFactory(this, 16))
        updateHandler = lazy(FeatureDependencyFactory(this, 17))
        launchHandler = lazy(FeatureDependencyFactory(this, 18))
        // ServiceFactory lazies take no module, only a number.
        systemClock = lazy(ServiceFactory(4))
        idGenerator = lazy(ServiceFactory(5))
        sortHandler = lazy(FeatureDependencyFactory(this, 1))
        mappingHandler = lazy(FeatureDependencyFactory(this, 2))
        filterHandler = lazy(FeatureDependencyFactory(this, 3))
        pinHandler = lazy(ServiceFactory(6))
    }

    /**
     * Reads featureComponent, casts it to ShortcutsServiceContainer, then reads that container's
     * own lazy; either first read may build objects.
     */
    fun featureClient(): FeatureClient = featureComponent().featureClient.value as FeatureClient

    fun featureStore(): FeatureStore = featureComponent().featureStore.value as FeatureStore

    /**
     * With the second constructor, the first call builds FeatureDependencyFactory index 11; later
     * calls return the cached value.
     */
    fun repository(): ShortcutsRepository = repositoryLazy.value as ShortcutsRepository
    /**
     * Reads the same lazy as featureComponent(), cast to a CoroutineScope instead of a container.
     */
    fun featureScope(): ContextScope =
        featureComponent.value as ContextScope

    fun featureComponent(): ShortcutsServiceContainer = featureComponent.value as ShortcutsServiceContainer
    fun appScope(): CoroutineDispatchers = appScope.value as CoroutineDispatchers
    /**
     * With the second constructor, dataSource holds the value built by ContextDependencyFactory.
     */
    fun contextService(): ContextService = dataSource.value as ContextService
    /**
     * Like featureClient and featureStore, this comes from the container's own lazy.
     */
    fun preferences(): AppPreferences = featureComponent().preferences.value as AppPreferences

    /** Saves an assignment (DependencyFactory index 18, held by addHandler). */
    @Suppress("UNCHECKED_CAST")
    val updateShortcutUseCase: Lazy<ShortcutUpdater> get() = addHandler as Lazy<ShortcutUpdater>

    /** Deletes an assignment (index 20, held by updateHandler). */
    @Suppress("UNCHECKED_CAST")
    val deleteShortcutUseCase: Lazy<ShortcutRemover> get() = updateHandler as Lazy<ShortcutRemover>

    /** The shortcut events of the repository (index 16, held by actionHandler). */
    @Suppress("UNCHECKED_CAST")
    val shortcutEventsUseCase: Lazy<ShortcutEventHolder> get() = actionHandler as Lazy<ShortcutEventHolder>

    /** The store's use cases (held by mappingHandler, as tormelor/FeedViewModel reads it). */
    @Suppress("UNCHECKED_CAST")
    val iapStoreUseCases: Lazy<iap.store.IapStoreUseCases> get() = mappingHandler as Lazy<iap.store.IapStoreUseCases>

    /**
     * Reading iapStoreUseCases builds mappingHandler on first call; with the second constructor
     * that is FeatureDependencyFactory index 2.
     */
    fun getIapStoreUseCases(): iap.store.IapStoreUseCases = iapStoreUseCases.value

    /** The store's analytics (events to the app's tracker). */
    internal fun getAnalytics(): StoreAnalytics = StoreAnalytics

    /** The store's fixed settings (owner brand, device type), set when the store experience builds this module. */
    val settingsSource = StoreSettingsSource()

    /** The scope the store's preload runs in (StoreManager.restartPreload: [scanEventFlow]). */
    val scope: Lazy<ContextScope> = lazy {
        // Accepts a ready scope or a bare context; for a context, for example one holding only a
        // dispatcher, a new scope wraps it, and the lazy keeps that scope for later reads. Any
        // other type throws ClassCastException.
        when (val value = scanEventFlow.value) {
            is ContextScope -> value
            else -> kotlinx.coroutines.CoroutineScope(value as kotlin.coroutines.CoroutineContext)
        }
    }

    /** The bus of the paywall's state, which the paywall screens post their events to. */
    fun getPreferencesBus(): app.events.EventManager =
        (app.rentenia.mi.AppDependencies.sharedScope.paywallController().state.value as app.paywall.PaywallState).eventBus
}
