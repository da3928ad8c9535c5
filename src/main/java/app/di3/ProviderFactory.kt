/*
 * Builds one object per call to get(), chosen by the fixed index given at construction, and wires
 * each constructor argument from two graphs: `component` (a ServiceComponent2) and `module` (a
 * ViewModelComponentImpl), plus `module.serviceComponent`. Arguments come from provider get()
 * calls, from create… factory methods on the component, or from constructors called right here.
 * Whether provided objects are shared is up to the providers, but objects constructed in this file
 * are new on every call. Most indices yield a view model; 2, 5, 18 and 21 yield plain
 * dependencies. An index outside 0 to 24 throws AssertionError carrying that index.
 */
package app.di3

import analytics.AnalyticsController
import analytics2.AnalyticsReporter
import android.bluetooth.BluetoothAdapter
import android.os.PowerManager
import app.media.MultiAdapter
import app.battery4.BatteryStateMapper
import app.bluetooth.BluetoothProfileManager
import app.bluetooth.ExperienceLibraryManager as BluetoothStatusSource
import app.rentenia.session.DeviceRepository
import app.zalmemex.ZalmeMexViewModel
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.build.SchedulerProvider
import app.configuration.ConfigurationRepository
import app.connect.DeviceConnectionViewModel
import app.scanning.ScanViewModel
import app.connect.MainViewModel
import app.crusher.CapabilityLoader
import app.dashboard.AppConfigHolder
import app.dashboard.DashboardViewModel
import app.dashboard.EventQueue
import app.device.DeviceRepositoryHolder
import app.device.DeviceStateProvider
import app.device.GetDeviceIdsUseCase
import app.naming.DeviceNameResolver as DeviceHolder
import app.diagnostics.DiagnosticsBuilder
import app.dispatch3.AuthBundle
import app.dispatch3.Dispatcher
import app.usecase.LocaleRepository
import app.dispatch3.UserFeedbackUseCase as PreferenceObserver
import app.dispatch3.TaggedDelegate
import app.earbuds.control.SettingsViewModel
import app.experience.storage.DeviceInfoCache
import app.experience.storage.ExperienceOrderStore
import app.experience2.ExperienceUiRepository
import app.ixnovan.RenteniaIxnoVanStateHolder as FeatureRegistry
import app.fota.FotaRepository
import app.fota4.FotaViewModel
import app.holder.ValueHolder
import app.holder2.DeviceManager
import app.inbox.InboxViewModel
import app.notifications.NotificationsUseCase
import app.repository.NotificationMessagesRepository
import app.indexed.IndexedProvider
import app.BrandThemeConfigurator as MapKey2
import app.language2.LanguageViewModel
import app.logs.DebugInfoRepository
import app.media.AudioStateHolder
import app.onboarding.privacy.PrivacyViewModel
import app.analytics2.AnalyticsTracker as PairingHelper
import app.panelcontrol.PanelControlViewModel
import bluetooth.BluetoothConnectionLiveData
import app.network.NetworkServiceStateObserver as ResourceLoader
import app.prefs.OnboardingPreferences
import feedback.UserFeedbackPreferences as PreferenceStore
import app.auth.SessionStore
import app.preferences.DashboardPreferences as SettingsStore
import devices.DeviceProfile
import app.analytics.sync.AdvancedAnalyticsRepository as DeviceRegistry
import app.requests.RequestHandler
import app.scan.DeviceScanner
import app.scanning.viewmodels.BluetoothConnectionViewModel
import app.session.DeviceSessionRepository
import bridalio.BridaLioViewModel as SheetFragment
import resources.ResourceManager as AppStateStore
import app.status.DeviceStatusViewModel
import app.userfeedback.UserFeedbackViewModel
import app.webview2.ZalmeMexViewModel as WebContentViewModel
import app.webview2.WebViewModel
import bluetoothoff.BluetoothOffViewModel
import rentenia.device.DeviceModelResolver
import rentenia.device.EventBus
import dagger.internal.Preconditions
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider
import com.rentenia.earbuds.domain.useCases.fota.FotaDependencies
import com.rentenia.earbuds.domain.useCases.fota.FotaBatteryCheck
import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel
import app.events.AdvancedAnalyticsGate as d1_2
import com.squareup.moshi.Moshi
import di.core.Supplier
import permissions2.PermissionPreferences
import theme2.ThemeSetup
import ui.state.UiStateViewModel

/** Creates the view model or dependency selected by [index]. */
class ProviderFactory(
    @JvmField val component: ServiceComponent2,
    @JvmField val module: ViewModelComponentImpl,
    @JvmField val index: Int,
) : Supplier<Any> {

    /**
     * Provider results are typed as Any and narrowed with `as`, so a provider returning an
     * unexpected type fails here with ClassCastException, not later. Context reads use `!!`, which
     * throws NullPointerException on a null context before any Preconditions check runs. Nothing
     * is cached between calls, so two get() calls on the same instance build two separate objects
     * for the same index.
     */
    override fun get(): Any {
        return when (index) {
            0 -> {
                // The handle is read straight from the module rather than from a provider, so the
                // view model gets the handle held by this module. Cases 6, 17, 19, 22 and 23 read
                // it the same way.
                val savedStateHandle = module.savedStateHandle
                UiStateViewModel(savedStateHandle)
            }
            1 -> {
                // The live data comes from the module's provider, as in cases 11 and 16. Case 2
                // builds the same type from the component's context.
                val liveData = module.bluetoothConnectionLiveDataProvider.get() as BluetoothConnectionLiveData
                BluetoothOffViewModel(liveData)
            }
            2 -> {
                // The context is taken from `component.module`. Other branches read
                // `svcModule.module.context`, and the shown code does not tie those two together.
                val context = component.module.context!!
                Preconditions.checkNotNull(context)
                BluetoothConnectionLiveData(context)
            }
            3 -> {
                val arg0 = component.workScheduler.get() as ConfigurationRepository
                val arg1 = component.appProperties.get() as DeviceProfile
                val arg2 = component.equalizerController.get() as DeviceRepository
                // The arguments are fetched in the order repository, profile, repository, but
                // passed as (ConfigurationRepository, DeviceRepository, DeviceProfile). Keep the
                // constructor's order, not the order of the fetches.
                ZalmeMexViewModel(arg0, arg2, arg1)
            }
            4 -> {
                // Builds the dashboard view model. `svcModule` is `module.serviceComponent`, and
                // the same provider names are read from both it and `component` (for example
                // deviceNotificationFilter). Only the providers decide whether those reads return
                // one instance or several.
                val svcModule = module.serviceComponent
                val repo = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val taggedHolder = module.taggedHolder()
                val hiveModel = module.repositoryModule()
                val scheduler = svcModule.deviceNotificationFilter.get() as SchedulerProvider
                // AuthBundle is made with its no-argument constructor and then filled field by
                // field. All four fields are set before it reaches DashboardViewModel as its first
                // argument.
                val authBundle = AuthBundle()
                authBundle.repository = repo
                authBundle.taggedHolder = taggedHolder
                authBundle.repositoryModule = hiveModel
                authBundle.schedulerProvider = scheduler
                val eventBus = svcModule.deviceSessionManager.get() as EventBus
                // The second argument is 0 here and again in case 17.
                val stateProvider = DeviceStateProvider(eventBus, 0)
                val crashReporter = component.createCrashReporter()
                val workDispatcher = component.createWorkDispatcher()
                val syncWorker = component.createDeviceSyncWorker()
                val context = svcModule.module.context!!
                Preconditions.checkNotNull(context)
                val deviceInfoCache = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val profileManager = svcModule.equalizerController.get() as DeviceRepository
                val holderConfig = svcModule.appConfig.get() as AppConfig
                val resolver = svcModule.deviceModelResolver.get() as DeviceModelResolver
                // The device-name resolver is built with named arguments from the service
                // component's AppConfig and DeviceModelResolver, the same way case 16 builds it.
                val deviceScanner = DeviceHolder(appConfig = holderConfig, deviceModelResolver = resolver)
                val notificationFilter = svcModule.deviceNotificationFilter.get() as SchedulerProvider
                // BatteryStateMapper is one object: DeviceManager and the hiFiCapability argument
                // get the same one.
                val floatingWidget = BatteryStateMapper
                val devicesDialogDelegate = svcModule.deviceSessionManager.get() as EventBus
                // DeviceManager takes seven positional arguments. It reads the session repository,
                // device repository and EventBus again from the service providers instead of
                // reusing the values fetched for AuthBundle.
                val deviceManager = DeviceManager(context, deviceInfoCache, profileManager, deviceScanner, notificationFilter, floatingWidget, devicesDialogDelegate)
                val deviceStateProvider = component.createAnalyticsTracker()
                val orderDatabase = module.repositoryModule()
                val audioStateHolder = module.taggedHolder()
                val multiTypeHolder = module.taggedDelegate()
                val deviceSettings = component.deviceNotificationFilter.get() as SchedulerProvider
                val batteryStateMapper = component.privacyPolicyStore.get() as EventQueue
                val taggedDelegate = component.appProperties.get() as DeviceProfile
                val appConfigHolder = module.appConfigHolderProvider.get() as AppConfigHolder
                val audioStateHolder2 = component.autoPauseController.get() as PowerManager
                val notificationPreferences = component.settingsStore.get() as SettingsStore
                val cacheStore = svcModule.cacheStore.get() as PreferenceStore
                val context1 = svcModule.cacheStore.get() as PreferenceStore
                // Six IndexedProvider objects are built in this case, each over its own
                // cacheStore.get() result, with indices 3, 4, 1, 3, 2 and 0. The two built with
                // index 3 are separate objects: the first goes only into PreferenceObserver, and
                // the other is passed directly as the twentieth argument.
                val observedProvider = IndexedProvider(context1, 3)
                val preferenceObserver = PreferenceObserver(cacheStore, observedProvider)
                val context2 = svcModule.cacheStore.get() as PreferenceStore
                val powerManagerWrapper = IndexedProvider(context2, 4)
                val context3 = svcModule.cacheStore.get() as PreferenceStore
                val autoPauseDeviceInfo = IndexedProvider(context3, 1)
                val context4 = svcModule.cacheStore.get() as PreferenceStore
                val deviceSettingsStore = IndexedProvider(context4, 3)
                val themeSetup = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val dispatcherScheduler = svcModule.deviceNotificationFilter.get() as SchedulerProvider
                // The local name is misleading. This is a Dispatcher over the session repository
                // and scheduler, passed as the twenty-first argument.
                val appConfig = Dispatcher(themeSetup, dispatcherScheduler)
                val context5 = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                // GetDeviceIdsUseCase receives 3 here, 2 in case 7 and 1 in case 17, over the
                // session repository each time.
                val deviceSessionManager = GetDeviceIdsUseCase(context5, 3)
                val eventType = svcModule.appProperties.get() as DeviceProfile
                val accessoryTypeStore = svcModule.deviceInfoCache.get() as DeviceInfoCache
                val audioStateHolder4 = svcModule.appConfig.get() as AppConfig
                val bluetoothOffSeen = AudioStateHolder(eventType, accessoryTypeStore, audioStateHolder4)
                val bluetoothStatusSource = component.bluetoothStatusSource.get() as BluetoothStatusSource
                // A new ThemeSetup with argument 9 is constructed on every call.
                val powerManagerNotificationController = ThemeSetup(9)
                val settingsViewModel = module.taggedDelegate()
                // This uses the two-argument MultiAdapter constructor, with a tagged delegate and
                // 7. Case 7 uses the one-argument form over a FotaRepository.
                val toggleStateProvider = MultiAdapter(settingsViewModel, 7)
                val powerManagerProvider = module.audioStateHolder()
                val powerManagerStatusChannel = svcModule.cacheStore.get() as PreferenceStore
                val context6 = IndexedProvider(powerManagerStatusChannel, 2)
                val unifiedControlFacade = svcModule.cacheStore.get() as PreferenceStore
                val batteryFormatter = IndexedProvider(unifiedControlFacade, 0)
                val hiFiCapability = BatteryStateMapper
                val acousticFeedbackCapability = component.capabilityLoader.get() as CapabilityLoader
                val hiFiFacade = svcModule.equalizerController.get() as DeviceRepository
                val sessionStore = svcModule.sessionHolder.get() as SessionStore
                // LocaleRepository combines the service component's DeviceRepository and
                // SessionStore, and fills the wearDetectionCapability slot.
                val wearDetectionCapability = LocaleRepository(hiFiFacade, sessionStore)
                val deviceTypeStore = component.deviceInfoCache.get() as DeviceInfoCache
                val featureRegistry = component.featureRegistry.get() as FeatureRegistry
                val companion = ExperienceOrderStore.Companion
                val deviceAccessoriesRepository = svcModule.module.context!!
                Preconditions.checkNotNull(deviceAccessoriesRepository)
                val moshi = svcModule.moshi.get() as Moshi
                // Two ExperienceOrderStore objects are built from the same service context and
                // Moshi source. Each is wrapped in its own ExperienceUiRepository, and the two are
                // passed as separate arguments 35 and 36, so the view model holds two distinct
                // stores.
                val onMenuExpandedChanged = ExperienceOrderStore(deviceAccessoriesRepository, moshi)
                val preferencesHelper = ExperienceUiRepository(onMenuExpandedChanged)
                val movementMonitor = svcModule.module.context!!
                Preconditions.checkNotNull(movementMonitor)
                val moshi2 = svcModule.moshi.get() as Moshi
                val navigationModel = ExperienceOrderStore(movementMonitor, moshi2)
                val noLang = ExperienceUiRepository(navigationModel)
                val notificationsEnabled = svcModule.analyticsReporter.get() as AnalyticsReporter
                // Two AnalyticsController objects: one with 4 over the service component's
                // reporter, and one with 3 over the outer component's reporter. They fill the last
                // two arguments in that order.
                val deviceAudioFacade = AnalyticsController(notificationsEnabled, 4)
                val supportedEventType = component.analyticsReporter.get() as AnalyticsReporter
                val eventEmitter = AnalyticsController(supportedEventType, 3)
                // The 38 arguments are positional, and several share a type (IndexedProvider,
                // ExperienceUiRepository, AnalyticsController, SchedulerProvider). Swapping two of
                // them still compiles but rewires the view model, so go by the constructor's
                // parameter order. The local names often don't match the value's type; for example
                // `batteryStateMapper` holds the EventQueue from privacyPolicyStore.
                DashboardViewModel(authBundle, stateProvider, crashReporter, workDispatcher, syncWorker, deviceManager, deviceStateProvider, orderDatabase, audioStateHolder, multiTypeHolder, deviceSettings, batteryStateMapper, taggedDelegate, appConfigHolder, audioStateHolder2, notificationPreferences, preferenceObserver, powerManagerWrapper, autoPauseDeviceInfo, deviceSettingsStore, appConfig, deviceSessionManager, bluetoothOffSeen, bluetoothStatusSource, powerManagerNotificationController, toggleStateProvider, powerManagerProvider, context6, batteryFormatter, hiFiCapability, acousticFeedbackCapability, wearDetectionCapability, deviceTypeStore, featureRegistry, preferencesHelper, noLang, deviceAudioFacade, eventEmitter)
            }
            // Wraps the component's AppConfig. Case 4 gets its AppConfigHolder from
            // `module.appConfigHolderProvider` instead.
            5 -> AppConfigHolder(component.appConfig.get() as AppConfig)
            6 -> {
                val repo = module.serviceComponent.equalizerController.get() as DeviceRepository
                // DeviceRepositoryHolder is built with 0 over the service component's
                // DeviceRepository, the same way case 7 builds one.
                val holder = DeviceRepositoryHolder(repo, 0)
                val taggedDelegate = module.taggedDelegate()
                // A new battery check (ThemeInitializer variant 10 in the merged form) is created
                // on each call, as in case 7.
                val permissionHandler = FotaBatteryCheck()
                // The view model behind the SheetFragment alias receives the holder, a tagged
                // delegate, a new battery check and the module's saved-state handle.
                SheetFragment(holder, taggedDelegate, permissionHandler, module.savedStateHandle)
            }
            7 -> {
                val svcModule = module.serviceComponent
                val repo = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                // Builds the firmware-update view model, with 16 positional arguments passed in
                // the order of the constructor call below.
                val getDeviceIdsUseCase = GetDeviceIdsUseCase(repo, 2)
                val notificationFilter = component.deviceNotificationFilter.get() as SchedulerProvider
                val permissionDelegate = component.createWorkDispatcher()
                val contentDelegate = module.taggedDelegate()
                val eventBus = component.deviceSessionManager.get() as EventBus
                // Three separate FotaBatteryCheck objects are created in this case. This one and
                // the one built after FotaDependencies go straight to the view model, and the
                // third sits inside FotaDependencies.
                val entitlementManager = FotaBatteryCheck()
                val persistentEventRepository = component.deviceInfoCache.get() as DeviceInfoCache
                val arg0 = svcModule.equalizerController.get() as DeviceRepository
                val connectionStatusProvider = ConnectionStatusProvider(arg0)
                val arg1 = svcModule.equalizerController.get() as DeviceRepository
                val deviceRepositoryHolder = DeviceRepositoryHolder(arg1, 0)
                val deviceCapabilityHolder = FotaBatteryCheck()
                val context = svcModule.deviceNotificationFilter.get() as SchedulerProvider
                // FotaDependencies is assembled only from service-component objects plus a fresh
                // battery check.
                val fotaDependencies = FotaDependencies(connectionStatusProvider, deviceRepositoryHolder, deviceCapabilityHolder, context)
                val dataSyncManager = FotaBatteryCheck()
                val batteryThresholds = component.appProperties.get() as DeviceProfile
                val autoConnectController = component.equalizerController.get() as DeviceRepository
                val accessoryAdapter = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val arg2 = svcModule.equalizerController.get() as DeviceRepository
                // RequestHandler takes the device repository first and the session repository
                // second.
                val requestHandler = RequestHandler(arg2, accessoryAdapter)
                val arg3 = svcModule.equalizerController.get() as DeviceRepository
                // This is a second ConnectionStatusProvider, separate from the one held inside
                // FotaDependencies, though both wrap the service component's DeviceRepository.
                val connectionStatus = ConnectionStatusProvider(arg3)
                val notificationHandler = svcModule.fotaRepository.get() as FotaRepository
                val deviceVersionRepository = MultiAdapter(notificationHandler)
                // This session repository is read from the outer component's provider, while
                // `repo` and `accessoryAdapter` come from the service component's provider.
                val sessionRepository = component.bluetoothSocketProvider.get() as DeviceSessionRepository
                val statusChannel = module.audioStateHolder()
                FotaViewModel(getDeviceIdsUseCase, notificationFilter, permissionDelegate, contentDelegate, eventBus, entitlementManager, persistentEventRepository, fotaDependencies, dataSyncManager, batteryThresholds, autoConnectController, requestHandler, connectionStatus, deviceVersionRepository, sessionRepository, statusChannel)
            }
            8 -> {
                val svcModule = module.serviceComponent
                // The notification DAO is obtained by a direct method call on the service
                // component, not through a Supplier. It is wrapped in a ValueHolder before it
                // reaches the repository.
                val eventBus = svcModule.provideNotificationDao()
                val eventHandler = NotificationMessagesRepository(ValueHolder(eventBus))
                // There is no Preconditions check in this case; a null context ends with the `!!`
                // NullPointerException.
                val dialogController = NotificationsUseCase(component.module.context!!)
                InboxViewModel(eventHandler, dialogController)
            }
            // MainViewModel takes no dependencies.
            9 -> MainViewModel()
            10 -> {
                // Builds the device-connection view model. The local `bluetoothOffSeen` is simply
                // `module.serviceComponent`, and the values read through it come from that graph,
                // not from `component`.
                val notificationPermissionHelper = module.chartView()
                val chartView = component.deviceInfoCache.get() as DeviceInfoCache
                val bluetoothStatusSource = component.deviceNotificationFilter.get() as SchedulerProvider
                val bluetoothPermissionHelper = component.createBluetoothPermissionChecker()
                val pairingLogger = component.createCrashReporter()
                val supportedEventType = component.appConfig.get() as AppConfig
                val onboardingPreferences = component.onboardingPreferences.get() as OnboardingPreferences
                val bluetoothOffSeen = module.serviceComponent
                val context = bluetoothOffSeen.bluetoothSocketProvider.get() as DeviceSessionRepository
                val schedulerProvider = bluetoothOffSeen.deviceNotificationFilter.get() as SchedulerProvider
                // TaggedDelegate is built over the service component's session repository and
                // scheduler, the same pairing used in case 16.
                val pendingPairingDeviceId = TaggedDelegate(context, schedulerProvider)
                val disableBluetoothPropagation = module.audioStateHolder()
                val deviceStateProvider = component.appProperties.get() as DeviceProfile
                val deviceStateWriter = component.capabilityLoader.get() as CapabilityLoader
                val reporter = component.analyticsReporter.get() as AnalyticsReporter
                val reporterProfile = component.appProperties.get() as DeviceProfile
                // The gate built through the d1_2 alias combines the outer component's reporter
                // and DeviceProfile.
                val measurement = d1_2(reporter, reporterProfile)
                val deviceRegistry = bluetoothOffSeen.deviceRegistry.get() as DeviceRegistry
                val registryPreferences = bluetoothOffSeen.onboardingPreferences.get() as OnboardingPreferences
                val runContext = bluetoothOffSeen.coroutineDispatchers.get() as CoroutineDispatchers
                val appStateStore = bluetoothOffSeen.appStateStore.get() as AppStateStore
                val pairingConfig = bluetoothOffSeen.appConfig.get() as AppConfig
                val pairingPermissionHelper = bluetoothOffSeen.createPermissionHelper()
                // All six arguments of the PairingHelper alias come from the service component,
                // including its own permission helper. That helper is separate from the one
                // created from `component` further down.
                val offlineFirstSyncWorker = PairingHelper(deviceRegistry, registryPreferences, runContext, appStateStore, pairingConfig, pairingPermissionHelper)
                val appState = component.createMarkerFile()
                val coroutineDispatchers = component.coroutineDispatchers.get() as CoroutineDispatchers
                val bluetoothProfileManager = component.bluetoothProfileManager.get() as BluetoothProfileManager
                val permissionHelper = component.createPermissionHelper()
                val userState = component.bluetoothStatusSource.get() as BluetoothStatusSource
                // The 18 positional arguments include several AppConfig, DeviceProfile and
                // BluetoothStatusSource values from different graphs, so keep the order of the
                // constructor call.
                DeviceConnectionViewModel(notificationPermissionHelper, chartView, bluetoothStatusSource, bluetoothPermissionHelper, pairingLogger, supportedEventType, onboardingPreferences, pendingPairingDeviceId, disableBluetoothPropagation, deviceStateProvider, deviceStateWriter, measurement, offlineFirstSyncWorker, appState, coroutineDispatchers, bluetoothProfileManager, permissionHelper, userState)
            }
            11 -> {
                val liveData = module.bluetoothConnectionLiveDataProvider.get() as BluetoothConnectionLiveData
                // This reads the same module provider as case 1, so whether the two view models
                // share one live data depends only on that provider.
                BluetoothConnectionViewModel(liveData)
            }
            12 -> {
                val errorReporter = component.createCrashReporter()
                val context = component.createAnalyticsTracker()
                // Both dependencies come from factory methods on the component, as in the other
                // cases that call createCrashReporter and createAnalyticsTracker.
                DeviceStatusViewModel(errorReporter, context)
            }
            13 -> {
                // A new object is built through the MapKey2 alias with argument 9 on each call. It
                // fills the panel view model's first parameter.
                val permissionHelper = MapKey2(9)
                val mediaController = component.bluetoothStatusSource.get() as BluetoothStatusSource
                val audioStateHolderProvider = module.audioStateHolder()
                val deviceSettingsStore = component.appProperties.get() as DeviceProfile
                val repository = module.serviceComponent.equalizerController.get() as DeviceRepository
                val connectionStatusProvider = ConnectionStatusProvider(repository)
                PanelControlViewModel(permissionHelper, mediaController, audioStateHolderProvider, deviceSettingsStore, connectionStatusProvider)
            }
            14 -> {
                val accessoryChecker = component.createPermissionHelper()
                val context = component.module.context!!
                Preconditions.checkNotNull(context)
                // The fully qualified PermissionHelper is built from the context with 1. It
                // differs from `accessoryChecker`, which comes from the component's factory
                // method, and both are passed in.
                val componentFactory = app.core.PermissionHelper(context, 1)
                val permissionPreferences = component.optionalPermissionManager.get() as PermissionPreferences
                val adapter = component.systemBluetoothAdapter.get() as BluetoothAdapter
                val deviceProfile = component.appProperties.get() as DeviceProfile
                PermissionsViewModel(accessoryChecker, componentFactory, permissionPreferences, adapter, deviceProfile)
            }
            15 -> {
                val onboardingPreferences = component.onboardingPreferences.get() as OnboardingPreferences
                val analyticsReporter = module.serviceComponent.analyticsReporter.get() as AnalyticsReporter
                // AnalyticsController is built with 2 over the service component's reporter, the
                // same way `facade` is built in case 17.
                val analyticsController = AnalyticsController(analyticsReporter, 2)
                val deviceProfile = component.appProperties.get() as DeviceProfile
                PrivacyViewModel(onboardingPreferences, analyticsController, deviceProfile)
            }
            16 -> {
                val appConfig = component.appConfig.get() as AppConfig
                val svcModule = module.serviceComponent
                val deviceSessionRepository = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val context = svcModule.module.context!!
                Preconditions.checkNotNull(context)
                // AudioStateHolder is built here with only a context, unlike case 4, which uses
                // three arguments (profile, device info cache, AppConfig).
                val audioStateHolder = AudioStateHolder(context)
                val multiTypeHolder = svcModule.bluetoothProfileManager.get() as BluetoothProfileManager
                val schedulerProvider = svcModule.deviceNotificationFilter.get() as SchedulerProvider
                val holderModule = module.serviceComponent
                val holderConfig = holderModule.appConfig.get() as AppConfig
                val resolver = holderModule.deviceModelResolver.get() as DeviceModelResolver
                val deviceSessionManager = DeviceHolder(appConfig = holderConfig, deviceModelResolver = resolver)
                val eventBus = svcModule.deviceSessionManager.get() as EventBus
                // DeviceScanner is assembled from service-component objects plus a context-built
                // AudioStateHolder and a freshly built name resolver. It is then passed to
                // ScanViewModel as the second of its twelve arguments.
                val deviceScanner = DeviceScanner(deviceSessionRepository, audioStateHolder, multiTypeHolder, schedulerProvider, deviceSessionManager, eventBus)
                val bluetoothConnectionLiveData = module.bluetoothConnectionLiveDataProvider.get() as BluetoothConnectionLiveData
                val chartView = module.chartView()
                // The scheduler and EventBus for the view model come from the outer component,
                // while the ones inside DeviceScanner come from the service component.
                val schedulerProvider2 = component.deviceNotificationFilter.get() as SchedulerProvider
                val eventBus2 = component.deviceSessionManager.get() as EventBus
                val bluetoothPermissionChecker = component.createBluetoothPermissionChecker()
                val addendumLoaderProvider = holderModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val filterProvider = holderModule.deviceNotificationFilter.get() as SchedulerProvider
                val taggedDelegate = TaggedDelegate(addendumLoaderProvider, filterProvider)
                val deviceSettingsStore = component.appProperties.get() as DeviceProfile
                val moduleAudioStateHolder = module.audioStateHolder()
                val deviceStatePersistence = component.bluetoothProfileManager.get() as BluetoothProfileManager
                val statusMapper = component.bluetoothStatusSource.get() as BluetoothStatusSource
                ScanViewModel(appConfig, deviceScanner, bluetoothConnectionLiveData, chartView, schedulerProvider2, eventBus2, bluetoothPermissionChecker, taggedDelegate, deviceSettingsStore, moduleAudioStateHolder, deviceStatePersistence, statusMapper)
            }
            17 -> {
                val appConfig = component.appConfig.get() as AppConfig
                val deviceProfile = component.appProperties.get() as DeviceProfile
                val analyticsTracker = component.createAnalyticsTracker()
                val eventBus = module.serviceComponent.deviceSessionManager.get() as EventBus
                val deviceStateProvider = DeviceStateProvider(eventBus, 0)
                val svcModule = module.serviceComponent
                val hiVeda = svcModule.analyticsReporter.get() as AnalyticsReporter
                // Three AnalyticsController objects are built with 2, 1 and 0, each over its own
                // reporter fetch. They fill the fifth, sixth and seventh arguments in that order.
                val facade = AnalyticsController(hiVeda, 2)
                val presenterReporter = svcModule.analyticsReporter.get() as AnalyticsReporter
                val presenter = AnalyticsController(presenterReporter, 1)
                val initReporter = svcModule.analyticsReporter.get() as AnalyticsReporter
                val initState = AnalyticsController(initReporter, 0)
                val schedulerProvider = component.deviceNotificationFilter.get() as SchedulerProvider
                val coroutineDispatchers = component.coroutineDispatchers.get() as CoroutineDispatchers
                val deviceRepository = component.equalizerController.get() as DeviceRepository
                val preferenceStore = component.cacheStore.get() as PreferenceStore
                val delegateAudioStateHolder = module.audioStateHolder()
                val delegateProfile = svcModule.appProperties.get() as DeviceProfile
                // In this case TaggedDelegate and Dispatcher are built from an audio-state holder
                // plus a profile or repository, not from the session repository and scheduler used
                // in cases 4, 10 and 16.
                val taggedDelegate = TaggedDelegate(delegateAudioStateHolder, delegateProfile)
                val dispatcherAudioStateHolder = module.audioStateHolder()
                val dispatcherRepository = svcModule.equalizerController.get() as DeviceRepository
                val capabilityRegistry = Dispatcher(dispatcherAudioStateHolder, dispatcherRepository)
                val sessionRepository = svcModule.bluetoothSocketProvider.get() as DeviceSessionRepository
                val getDeviceIdsUseCase = GetDeviceIdsUseCase(sessionRepository, 1)
                // These casts are to nullable types, so a provider returning null passes through
                // as null instead of throwing. A non-null value of the wrong type still throws.
                val hiFiCapability = component.hiFiCapability.get() as HiFiCapability?
                val acousticFeedbackCapability = component.acousticFeedbackCapability.get() as AcousticFeedbackCapability?
                val wearDetectionCapability = component.wearDetectionCapability.get() as WearDetectionCapability?
                val diagnosticsBuilder = module.diagnosticsBuilderProvider.get() as DiagnosticsBuilder
                val debugInfoRepository = component.debugInfoRepository.get() as DebugInfoRepository
                val savedStateHandle = module.savedStateHandle
                // The last argument is `(flags and FLAG_DEBUGGABLE) != 0`, because the infix `and`
                // binds tighter than `!=`. A debuggable app gives true and a release app gives
                // false. This context read uses `!!` with no Preconditions check.
                SettingsViewModel(appConfig, deviceProfile, analyticsTracker, deviceStateProvider, facade, presenter, initState, schedulerProvider, coroutineDispatchers, savedStateHandle, deviceRepository, preferenceStore, taggedDelegate, capabilityRegistry, getDeviceIdsUseCase, hiFiCapability, acousticFeedbackCapability, wearDetectionCapability, diagnosticsBuilder, debugInfoRepository, component.workScheduler.get() as ConfigurationRepository,
                    svcModule.module.context!!.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0)
            }
            18 -> {
                val deviceInfoCache = component.deviceInfoCache.get() as DeviceInfoCache
                val deviceRepository = component.equalizerController.get() as DeviceRepository
                // Builds a DiagnosticsBuilder from the component's device info cache and
                // repository. Cases 17 and 19 get theirs through
                // `module.diagnosticsBuilderProvider` instead.
                DiagnosticsBuilder(deviceInfoCache, deviceRepository)
            }
            19 -> {
                val analyticsTracker = component.createAnalyticsTracker()
                val deviceStateProvider = component.appProperties.get() as DeviceProfile
                // Despite its name, this local holds the module's saved-state handle, and it is
                // passed as the third argument.
                val onboardingPreferences = module.savedStateHandle
                val workDispatcher = component.createWorkDispatcher()
                val diagnosticsBuilder = module.diagnosticsBuilderProvider.get() as DiagnosticsBuilder
                UserFeedbackViewModel(analyticsTracker, deviceStateProvider, onboardingPreferences, workDispatcher, diagnosticsBuilder)
            }
            20 -> {
                val adapter = component.equalizerController.get() as DeviceRepository
                val state = module.resourceLoaderProvider.get() as ResourceLoader
                // The loader comes from the module's resource-loader provider. Case 21 builds the
                // same type directly from the context.
                LanguageViewModel(adapter, state)
            }
            21 -> {
                val context = component.module.context!!
                Preconditions.checkNotNull(context)
                ResourceLoader(context)
            }
            // Cases 22 and 23 both receive the module's saved-state handle and nothing else.
            22 -> WebContentViewModel(module.savedStateHandle)
            23 -> WebViewModel(module.savedStateHandle)
            // The no-internet screen's view model: it posts its retry to the app state and watches
            // the connection error there (the same state store as the scan's).
            24 -> {
                val eventBus = component.deviceSessionManager.get() as EventBus
                // The EventBus is fetched once and passed to both parameters, so both get the
                // identical instance.
                noInternet.ui.NoInternetViewModel(eventBus, eventBus)
            }
            else -> throw AssertionError(index)
        }
    }
}
