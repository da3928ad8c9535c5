/*
 * Holds the application-scope object graph. Each field is a Supplier keyed by an integer index
 * passed with this component, either wrapped in CachedProviders.of or made directly by
 * ProviderUtils.create, and several fields are plain aliases of others. The create and factory
 * methods build new objects from those suppliers on each call, casting every get() result to the
 * type the constructor needs, and several of them read module.context and throw if it is null. The
 * class also serves Hilt's entry points: it returns builders for activity-retained and service
 * components over itself and gives the fragment-context-fix entry point an empty set. Fields are
 * set in declaration order, so an alias must stay below the field it copies.
 */
package app.di3

import dagger.hilt.android.flags.FragmentGetContextFix
import app.ixnovan.IxnoVanEntryPoint
import app.ixnovan.RenteniaIxnoVanStateHolder
import app.bluetooth.BluetoothProfileManager
import app.build.AppConfig
import app.build.Brand
import app.build.SchedulerProvider
import app.core.holder.TaggedHolder
import app.crusher.CapabilityLoader
import app.device.DeviceStateProvider
import app.device.session.EarbudsImageProvider as RentaNexEventBus
import app.dispatch3.TaggedDelegate
import app.handlers.NotificationDaoHolder as EventDispatcher
import app.holder2.DeviceManager
import app.holder2.LogAdvancedAnalyticsEventUseCase
import com.rentenia.earbuds.data.advancedanalytics.database.AnalyticsStore
import app.reconnect.ReceiverEntryPoint
import app.BrandThemeConfigurator as FeatureInitializer
import app.ui.compound.BluetoothPermissionChecker
import analytics.AnalyticsController
import analytics2.AnalyticsReporter
import rentenia.device.EventBus as AppStateRepository
import rentenia.device.DeviceModelResolver
import devicesupport.SupportedDevicesChecker as DeviceRegistry
import com.rentenia.earbuds.data.notifications.database.NotificationMessagesDatabase
import com.rentenia.earbuds.presentation.receivers.BluetoothDeviceConnectionBroadcastReceiver
import app.events.AdvancedAnalyticsGate as d1_2
import android.bluetooth.BluetoothAdapter
import devices.DeviceProfile
import di.core.Supplier
import brands.BrandChecks
import dagger.internal.Preconditions as ProvisionChecks
import app.session.DeviceSessionRepository as BluetoothSocketProvider
import styles.ThemeConfigurator as DeviceFeatureHelper
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ComponentEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint as SingletonEntryPoint
import styles.ThemeConfigurator as FeatureFlagProvider
import dagger.hilt.internal.GeneratedComponent as GeneratedComponentMarker
import dagger.hilt.components.SingletonComponent as ComponentMarker
import permissions2.PermissionPreferences
import app.BrandThemeConfigurator as ThemeSetup
import app.BrandThemeConfigurator as MapKey2
import app.BrandThemeConfigurator as ThemeInitializer
import androidx.room.Room
import android.app.Service
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.media.AudioStateHolder

/**
 * Component holding the app-wide providers and the factory methods built on them.
 */
class ServiceComponent2(
    val scope:  StatelessModule,
    @JvmField val module: AppContextModule,
    val owner:  StatelessModule,
) : AppEntryPoint,
    ReceiverEntryPoint,
    IxnoVanEntryPoint,
    ComponentMarker,
    ComponentEntryPoint,
    SingletonEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponentMarker {

    /**
     * Refers to this same instance, so code holding the component can pass it on under this name.
     */
    val serviceComponent: ServiceComponent2 = this

    // ── Providers ────────────────────────────────────────────────────────────────

    @JvmField val appConfig        :  Supplier<Any> =  ProviderUtils.create(this, 0)
    /**
     * Read as DeviceProfile by the music player, the bluetooth permission checker, the analytics
     * recorder and both configuration loaders in FragmentPresenterProvider.
     */
    @JvmField val appProperties       :      Supplier<Any> =  ProviderUtils.create(this, 1)
    @JvmField val deviceHistoryStore :    Supplier<Any> =  ProviderUtils.create(this, 2)
    @JvmField val notificationStore   :    Supplier<Any> =  ProviderUtils.create(this, 4)
    @JvmField val connectionStateStore :   Supplier<Any> =  ProviderUtils.create(this, 5)
    @JvmField val audioRouteController      :        Supplier<Any> =  ProviderUtils.create(this, 7)
    /**
     * Every reader here casts this to AppStateRepository, an alias of rentenia.device.EventBus:
     * the data sync service, the device sync worker, both DeviceStateProvider factories and the
     * receiver injection.
     */
    @JvmField val deviceSessionManager       :       Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 6))
    @JvmField val hapticFeedbackController      :         Supplier<Any> =  ProviderUtils.create(this, 10)
    @JvmField val deviceSettingsStore       :       Supplier<Any> =  ProviderUtils.create(this, 9)
    @JvmField val firmwareUpdateManager       :       Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 11))
    /**
     * Read as AnalyticsReporter by the AnalyticsController, the work dispatcher and the analytics
     * recorder; analyticsReporter below is this same Supplier object.
     */
    @JvmField val featureFlagsProvider   :        Supplier<Any> =  ProviderUtils.create(this, 8)
    @JvmField val eqPresetRepository     :        Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 12))
    /**
     * Read as SchedulerProvider everywhere, and twice in one DeviceManager build: once inside its
     * TaggedDelegate and once as its own argument.
     */
    @JvmField val deviceNotificationFilter   :    Supplier<Any> =  ProviderUtils.create(this, 15)
    @JvmField val ambientSoundController     :    Supplier<Any> =  ProviderUtils.create(this, 14)
    @JvmField val bluetoothAdapterWrapper        :     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 17))
    @JvmField val gestureSettingsStore          :     Supplier<Any> =  ProviderUtils.create(this, 16)
    @JvmField val touchControlManager           :     Supplier<Any> =  ProviderUtils.create(this, 13)
    /**
     * FragmentPresenterProvider id 2 reads this binding as a DeviceRepository.
     */
    @JvmField val equalizerController           :     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 18))
    /**
     * The index, not the field's position, selects the binding: this field takes index 3 although
     * fields above already reach 18.
     */
    @JvmField val batteryMonitor         :        Supplier<Any> =  ProviderUtils.create(this, 3)
    @JvmField val locationTracker         :       Supplier<Any> =  ProviderUtils.create(this, 23)
    @JvmField val telemetryUploader            :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 24))
    @JvmField val pairingManager               :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 25))
    @JvmField val deviceVersionChecker         :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 22))
    @JvmField val analyticsLogger             :     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 21))
    @JvmField val crashReporter           :         Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 20))
    @JvmField val syncRepository         :         Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 19))
    @JvmField val deviceRegistry              :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 26))
    @JvmField val diagnosticsReporter                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 28))
    @JvmField val firmwareDownloader                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 29))
    @JvmField val remoteConfigManager               :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 30))
    /**
     * Read as BluetoothSocketProvider, an alias of DeviceSessionRepository. A DeviceManager build
     * reads it twice, once directly and once inside its TaggedDelegate.
     */
    @JvmField val bluetoothSocketProvider                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 27))
    /**
     * Read as CapabilityLoader; capabilityLoader below is this same Supplier object.
     */
    @JvmField val bleScannerCompat                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 31))
    @JvmField val headsetSettingsStore               :     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 34))
    /**
     * Its result must be a non-null BluetoothAdapter: createBluetoothPermissionChecker casts to
     * the non-null type, so a null throws there.
     */
    @JvmField val systemBluetoothAdapter             :     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 33))
    /**
     * Read as BluetoothProfileManager by createDeviceSyncWorker; bluetoothProfileManager below
     * shares this Supplier.
     */
    @JvmField val permissionRequester             :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 32))
    @JvmField val notificationMessagesStore       :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 35))
    @JvmField val voiceAssistantController        :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 36))
    @JvmField val wearDetectionManager            :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 37))
    @JvmField val presetManager                   :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 38))
    @JvmField val connectionMonitor                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 39))
    @JvmField val volumeController                :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 40))
    @JvmField val eqCurveStore            :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 41))
    @JvmField val bondStateMonitor                 :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 42))
    @JvmField val lowLatencyManager               :    Supplier<Any> =  ProviderUtils.create(this, 47)
    @JvmField val spatialAudioStore               :    Supplier<Any> =  ProviderUtils.create(this, 46)
    @JvmField val mediaSessionManager             :    Supplier<Any> =  ProviderUtils.create(this, 48)
    @JvmField val wakeLockManager                 :    Supplier<Any> =  ProviderUtils.create(this, 45)
    @JvmField val gattClientManager               :    Supplier<Any> =  ProviderUtils.create(this, 44)
    @JvmField val bluetoothOperationQueue               :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 49))
    /**
     * FragmentPresenterProvider ids 1 and 2 both read this binding as their
     * ConfigurationRepository.
     */
    @JvmField val workScheduler                   :    Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 43))
    @JvmField val usageReporter                 :      Supplier<Any> =  ProviderUtils.create(this, 50)
    @JvmField val batteryOptimizer              :      Supplier<Any> =  ProviderUtils.create(this, 51)
    @JvmField val connectionRetryPolicy     :          Supplier<Any> =  ProviderUtils.create(this, 52)
    @JvmField val firmwareVersionStore      :          Supplier<Any> =  ProviderUtils.create(this, 53)
    @JvmField val updateChecker             :          Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 54))
    @JvmField val deviceSyncCoordinator       :        Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 55))
    @JvmField val earbudFitTester         :            Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 57))
    /**
     * Read as PermissionPreferences by createBluetoothPermissionChecker.
     */
    @JvmField val optionalPermissionManager  :         Supplier<Any> =  ProviderUtils.create(this, 56)
    @JvmField val autoPauseController    :             Supplier<Any> =  ProviderUtils.create(this, 58)
    @JvmField val onboardingStore        :             Supplier<Any> =  ProviderUtils.create(this, 60)
    @JvmField val tutorialProvider          :          Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 59))
    /**
     * eventQueue below is this same Supplier object, so both names give identical results.
     */
    @JvmField val privacyPolicyStore     :             Supplier<Any> =  ProviderUtils.create(this, 61)
    @JvmField val marketingConsentStore  :             Supplier<Any> =  ProviderUtils.create(this, 62)
    @JvmField val localeStore            :             Supplier<Any> =  ProviderUtils.create(this, 63)
    @JvmField val themeProvider  :                     Supplier<Any> =  CachedProviders.of(ComponentProvider(this, 64))


    // ── Public API ───────────────────────────────────────────────────────────────

    fun createDataSyncService() = DeviceManager(
        bluetoothSocketProvider.get() as BluetoothSocketProvider,
        TaggedDelegate(bluetoothSocketProvider.get() as BluetoothSocketProvider, deviceNotificationFilter.get() as SchedulerProvider),
        AnalyticsController(featureFlagsProvider.get() as AnalyticsReporter,3),
        deviceSessionManager.get() as AppStateRepository,
        deviceNotificationFilter.get() as SchedulerProvider,
        bleScannerCompat.get() as CapabilityLoader,
        createSyncRepository())

    /**
     * Builds a new RentaNexEventBus on each call from the context, appProperties, and
     * bluetoothAdapterWrapper read as DeviceModelResolver (deviceModelResolver is that same
     * supplier).
     */
    fun createMusicPlayerController(): RentaNexEventBus {
        // !! throws NullPointerException on a null context before any supplier is read, so a
        // failing call pulls no dependency.
        val context = module.context!!
        ProvisionChecks.checkNotNullFromProvides(context)
        return RentaNexEventBus(
            context, bluetoothAdapterWrapper.get() as DeviceModelResolver, appProperties.get() as DeviceProfile)
    }

    /**
     * Each call builds its own DeviceManager via createDataSyncService, which in turn builds a new
     * analytics recorder. Only the supplier-backed arguments come from the shared providers.
     */
    fun createDeviceSyncWorker(): TaggedHolder {
        // The DeviceManager and its recorder are built before the context is read, so with a null
        // context their supplier reads have already run when the check below throws.
        val dataSyncService = createDataSyncService()
        val context = module.context!!
        ProvisionChecks.checkNotNullFromProvides(context)
        // Apart from the new DeviceManager and AudioStateHolder, every argument comes straight
        // from a shared supplier.
        return TaggedHolder(
            dataSyncService,
            AudioStateHolder(context),
            permissionRequester.get() as BluetoothProfileManager,
            deviceNotificationFilter.get() as SchedulerProvider,
            bluetoothSocketProvider.get() as BluetoothSocketProvider,
            deviceSessionManager.get() as AppStateRepository)
    }

    /**
     * Differs from createCrashReporter only in the trailing integer, 1 here and 2 there. Each call
     * makes a new DeviceStateProvider over the same supplier.
     */
    fun createAnalyticsTracker() = DeviceStateProvider( deviceSessionManager.get() as AppStateRepository , 1 )

    fun createCrashReporter() = DeviceStateProvider(deviceSessionManager.get() as AppStateRepository , 2)

    /**
     * This TaggedDelegate gets an AnalyticsReporter and an AppConfig. The one inside each
     * DeviceManager gets a BluetoothSocketProvider and a SchedulerProvider instead.
     */
    fun createWorkDispatcher() = TaggedDelegate(
        featureFlagsProvider.get() as AnalyticsReporter,
        appConfig.get() as AppConfig
    )

    /**
     * Every call builds its own RoomDatabase instance for the file notification-messages-database
     * and returns a new holder over its DAO, passing the integer 21 along.
     */
    fun provideNotificationDao(): EventDispatcher {
        val context = module.context!!
        ProvisionChecks.checkNotNullFromProvides(context)
        val builder = Room.databaseBuilder(
            context!!,
            NotificationMessagesDatabase::class.java,
            "notification-messages-database"
        )
        // With true, if Room finds no migration path it drops all tables and recreates the
        // database, so stored notification messages are lost instead of the open failing.
        builder.fallbackToDestructiveMigration(true)
        // Room opens the database lazily, so schema checks and the destructive fallback happen on
        // the DAO's first query, not here.
        val dao = builder.build().notificationMessageDao()
        ProvisionChecks.checkNotNullFromProvides(dao)
        return EventDispatcher(dao, 21)
    }

    /**
     * Fills three members by assignment, so it must run before the receiver reads them. Each call
     * builds a fresh worker, DeviceManager and recorder chain.
     */
    fun injectReceiver(receiver: BluetoothDeviceConnectionBroadcastReceiver) {
        // usecase.AudioStateHolder is named in full and is a different class from
        // app.media.AudioStateHolder, which createDeviceSyncWorker builds from the context.
        receiver.onNewDeviceConnectedUseCase = usecase.AudioStateHolder(
            createDeviceSyncWorker(),
            bluetoothSocketProvider.get() as BluetoothSocketProvider,
            deviceSessionManager.get() as AppStateRepository
        )
        // Gets the same deviceSessionManager binding that the use case above was given.
        receiver.appStateRepository = deviceSessionManager.get() as AppStateRepository
        receiver.schedulerProvider  = deviceNotificationFilter.get() as SchedulerProvider
    }

    /**
     * Passes the integer 3. createBluetoothPermissionChecker adds a second PermissionHelper with
     * 1, and FragmentPresenterProvider id 3 builds one with 2.
     */
    fun createPermissionHelper(): app.core.PermissionHelper {
        val context = module.context!!
        ProvisionChecks.checkNotNullFromProvides(context)
        return app.core.PermissionHelper(
            context, 3
        )
    }

    /**
     * The adapter is read from its supplier before the context check runs. The checker
     * gets two ComponentFactory instances over one context: mode 3 from createPermissionHelper and
     * mode 1.
     */
    fun createBluetoothPermissionChecker(): BluetoothPermissionChecker {
        // createPermissionHelper already reads and checks the context, so a null context throws
        // here, before the adapter supplier is read.
        val permissionHelper = createPermissionHelper()
        // The cast is to a non-null type, so a null from the supplier throws here and never
        // reaches the checker.
        val bluetoothAdapter = systemBluetoothAdapter.get() as BluetoothAdapter
        val context = module.context!!
        ProvisionChecks.checkNotNullFromProvides(context)
        // The two PermissionHelper arguments share one context and differ only in the integer: 3
        // for the first, 1 for the second.
        return BluetoothPermissionChecker(
            permissionHelper,
            app.core.PermissionHelper(context, 1),
            optionalPermissionManager.get() as PermissionPreferences,
            bluetoothAdapter,
            appProperties.get() as DeviceProfile
        )
    }

    /**
     * Builds a new analytics recorder on every call. createDataSyncService calls this, so each
     * DeviceManager holds its own.
     */
    fun createSyncRepository() = LogAdvancedAnalyticsEventUseCase(
        d1_2(
            featureFlagsProvider.get() as AnalyticsReporter,
            appProperties.get() as DeviceProfile
        ),
        advancedAnalyticsStore.get() as AnalyticsStore,
        DeviceRegistry(deviceInfoCache.get() as app.experience.storage.DeviceInfoCache)
    )

    /** The advanced-analytics recorder that the device connection view model saves records with. */
    fun createMarkerFile(): LogAdvancedAnalyticsEventUseCase = createSyncRepository()

    /**
     * Every branch builds app.BrandThemeConfigurator, because ThemeSetup, MapKey2 and
     * FeatureInitializer all alias it; only the integer changes. Checks run in order, so a brand
     * passing both predicates takes the first: theme-setup gives 23, map-key 23, any other brand
     * 24.
     */
    fun createFeatureFlagProvider():      FeatureFlagProvider {
        val brandBuildType = (appConfig.get() as AppConfig).brandBuildType
        return when {
            BrandChecks.isThemeSetupBrand(brandBuildType) -> ThemeSetup(23)
            BrandChecks.isMapKeyBrand(brandBuildType) -> MapKey2(23)
            else ->                                 FeatureInitializer(24)
        }
    }

    /**
     * Again every branch builds the same class and the first match wins. For example, a NOISE
     * build that also passes isThemeSetupBrand gets 18, not 20, because the predicate checks come
     * before the direct brand comparisons.
     */
    fun createDeviceFeatureHelper(): DeviceFeatureHelper {
        val brandBuildType = (appConfig.get() as AppConfig).brandBuildType
        return when {
            BrandChecks.isThemeSetupBrand(brandBuildType) -> ThemeSetup(18)
            BrandChecks.isMapKeyBrand(brandBuildType) -> MapKey2(18)
            BrandChecks.isThemeInitializerBrand(brandBuildType) -> ThemeInitializer(18)
            // The alternate map-key check gives 20, like NOISE and POWERNO; the four checks above
            // it all give 18.
            BrandChecks.isAlternateMapKeyBrand(brandBuildType) -> MapKey2(20)

            brandBuildType.brandBuild == Brand.NOISE -> FeatureInitializer(20)

            BrandChecks.isAlternateThemeSetupBrand(brandBuildType) -> ThemeSetup(19)

            // DEFUNC and FENDER give 19, as do the alternate theme-setup check and the fallback.
            brandBuildType.brandBuild == Brand.DEFUNC -> FeatureInitializer(19)
            brandBuildType.brandBuild == Brand.POWERNO  -> ThemeInitializer(20)
            brandBuildType.brandBuild == Brand.FENDER  -> ThemeInitializer(19)

            else -> {
                // Any brand that matches nothing above gets 19.
                MapKey2(19)
            }
        }
    }

    // ── Names the view model factory (ProviderFactory) reads ─────────────────────

    /** The same bindings as bleScannerCompat, featureFlagsProvider and permissionRequester. */
    @JvmField val capabilityLoader: Supplier<Any> = bleScannerCompat
    /**
     * These aliases copy the Supplier reference during construction, so each must stay below its
     * target. Kotlin initializes properties in declaration order, and an alias placed above its
     * target would hold null.
     */
    @JvmField val analyticsReporter: Supplier<Any> = featureFlagsProvider
    @JvmField val bluetoothProfileManager: Supplier<Any> = permissionRequester

    @JvmField val debugInfoRepository: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 67))
    @JvmField val deviceInfoCache: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 68))
    @JvmField val onboardingPreferences: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 69))
    @JvmField val coroutineDispatchers: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 70))
    @JvmField val settingsStore: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 71))
    @JvmField val cacheStore: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 72))
    @JvmField val bluetoothStatusSource: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 74))
    /**
     * The three capability bindings use ProviderUtils.create, the form the index 65 comment
     * describes as built on each get(). The bindings around them are wrapped in
     * CachedProviders.of.
     */
    @JvmField val hiFiCapability: Supplier<Any> = ProviderUtils.create(this, 75)
    @JvmField val wearDetectionCapability: Supplier<Any> = ProviderUtils.create(this, 76)
    @JvmField val acousticFeedbackCapability: Supplier<Any> = ProviderUtils.create(this, 77)

    /** Index 78: the state of the home-screen widget, one for the application. */
    @JvmField val ixnoVanStateHolder: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 78))
    @JvmField val audioExperienceRepository: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 79))
    /** The same binding as ixnoVanStateHolder: the dashboard view model takes the widget state too. */
    @JvmField val featureRegistry: Supplier<Any> = ixnoVanStateHolder

    // ── Bindings that other readers (fragments, view models) take ────────────────

    @JvmField val gson: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 80))
    @JvmField val moshi: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 81))
    /** Index 82: the state held by the app state store and read by the kit's device repository. */
    @JvmField val appStateDataSource: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 82))
    /** The same bindings as privacyPolicyStore and bluetoothAdapterWrapper. */
    @JvmField val eventQueue: Supplier<Any> = privacyPolicyStore
    /**
     * createMusicPlayerController reads this same supplier, under its other name, as a
     * DeviceModelResolver.
     */
    @JvmField val deviceModelResolver: Supplier<Any> = bluetoothAdapterWrapper

    /**
     * Serves IxnoVanEntryPoint. It reads the same Supplier object as featureRegistry, so both see
     * whatever state that supplier gives.
     */
    override fun renteniaIxnoVanStateHolder(): RenteniaIxnoVanStateHolder =
        ixnoVanStateHolder.get() as RenteniaIxnoVanStateHolder

    // ── Bindings read by BaseApplication ─────────────────────────────────────────

    /** Index 65: the factory of the remote configuration, built on each get(). */
    @JvmField val remoteConfigurationFactory: Supplier<Any> = ProviderUtils.create(this, 65)

    /** Index 66: the reader of the call state, one instance for the application. */
    @JvmField val callsReader: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 66))

    /**
     * Delegates to createDataSyncService, so each call returns a new DeviceManager with its own
     * recorder.
     */
    fun deviceManager(): DeviceManager = createDataSyncService()

    /** Index 83: the queue of advanced-analytics records (Room), one for the application. */
    @JvmField val advancedAnalyticsStore: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 83))

    /** Index 84: whether the app is in the background, one for the application. */
    @JvmField val appState: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 84))

    /** Index 85: the store of downloaded firmware files, one for the application. */
    @JvmField val fotaRepository: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 85))

    /** Index 86: access to the app's resources, one for the application. */
    @JvmField val appStateStore: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 86))

    /** Index 87: the user's session (sign-in state), one for the application. */
    @JvmField val sessionHolder: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 87))

    /** Index 88: the internet connection watcher of the no-internet screen, one for the application. */
    @JvmField val connectionHelperProvider: Supplier<Any> = CachedProviders.of(ComponentProvider(this, 88))

    /**
     * Builds a new worker on every call, wrapping whatever remoteConfigurationFactory's get()
     * returns.
     */
    fun featureToggleWorker(): app.remoteconfig.FeatureToggleWorker =
        app.remoteconfig.FeatureToggleWorker(remoteConfigurationFactory.get() as app.remoteconfig.RemoteConfigurationFactory)

    // ── Hilt component builders ─────────────────────────────────────────────────

    /** Each activity gets a retained component, kept across configuration changes by Hilt. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // Stays null until savedStateHandleHolder is called; build() refuses to run before
            // that.
            private var holder: SavedStateHandleHolder? = null

            // Returns the builder itself so the setter and build() can be chained; a second call
            // replaces the stored holder.
            override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                holder = savedStateHandleHolder
                return this
            }

            override fun build(): dagger.hilt.android.components.ActivityRetainedComponent {
                // Throws IllegalStateException naming SavedStateHandleHolder if no holder was set.
                // The holder is only checked; the new component is built from this component
                // alone.
                checkNotNull(holder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
                return ActivityRetainedComponent(this@ServiceComponent2)
            }
        }

    /** No binding of the app disables Hilt's fragment-context fix: the multibound set is empty. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Each service gets its own component over this one. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        object : ServiceComponentBuilder {
            // Stays null until service() is called, and build() requires it.
            private var service: Service? = null

            // Returns this for chaining; a later call replaces the stored service.
            override fun service(service: Service): ServiceComponentBuilder {
                this.service = service
                return this
            }

            override fun build(): dagger.hilt.android.components.ServiceComponent {
                // Throws IllegalStateException naming android.app.Service if no service was set.
                // As in the retained builder, the service is only checked, and each build() makes
                // a new ServiceComponent over this one.
                checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
                return ServiceComponent(this@ServiceComponent2)
            }
        }
}
