package app.di3

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import app.build.Environment2
import app.build.AppConfig
import app.build.Brand
import app.build.BrandBuildType
import app.build.SchedulerProvider
import app.appstate.AppConfigInitializer
import app.appstate.AppStateInitializer
import app.appstate.IxmeLinInitializer2
import app.appstate.createAppInitializer
import app.bluetooth.BluetoothProfileManager
import app.bluetooth.ExperienceLibraryManager
import app.crusher.CapabilityLoader
import app.dashboard.EventQueue
import app.experience.storage.DeviceInfoCache
import app.experience.storage.OnboardingStore
import app.ixnovan.RenteniaIxnoVanStateHolder
import app.di12.AudioModel
import app.panelcontrol.StateHolder
import app.remoteconfig.RemoteConfigurationFactory
import app.store.RedirectionDispatcher
import app.store.StoreStateHolder
import app.theme3.ThemeAttrResolver
import com.google.gson.Gson
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import com.squareup.moshi.Moshi
import devices.DeviceProfile
import devices.WrappedProvider
import di.core.Supplier
import dispatcherimpl.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import main.SplashManager
import rentenia.device.DeviceModelResolver
import rentenia.device.DeviceSettingsHolder
import rentenia.device.EventBus
import app.appstate.IxmeLinDefaults
import app.device.GetDeviceIdsUseCase
import app.logs.DebugInfoRepository
import app.rentenia.session.DeviceRepository
import app.scheduling.SchedulerHolder
import app.session.DeviceSessionRepository
import app.textselection.DefaultLanguagePack
import app.voice.control.VoiceControlProvider
import analytics2.AnalyticsReporter
import androidx.room.Room
import app.analytics3.AppState
import app.auth.SessionStore
import app.download.FileDownloadApi
import app.experience.storage.BatteryOptimisationStore
import app.experience.storage.FeedbackPreferences
import app.preferences.DashboardPreferences
import app.experience.storage.PreferencesHolder
import app.experience.storage.PreferencesHolder2
import app.fota.FotaRepository
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDatabase
import permissions2.PermissionPreferences
import resources.ResourceManager
import retrofit2.Retrofit

/**
 * Builds the application-wide binding selected by [index] for [component]; ServiceComponent2 wraps
 * it in a caching provider for its scoped bindings. Bindings that take other bindings read them
 * through the component's providers. The type of each binding is the one its consumers cast it to.
 */
class ComponentProvider(
    private val component: ServiceComponent2,
    private val index: Int,
) : Supplier<Any> {

    private fun context(): Context = component.module.context!!

    private fun preferences(name: String): SharedPreferences =
        context().applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The capability of the connected headset, or null when no headset has it. */
    private fun capability(type: Class<*>): Any? = AudioModel.instance.getDevice().capabilities[type]

    override fun get(): Any? = when (index) {
        // The white-label build of the app's own brand, in production.
        0 -> AppConfig(BrandBuildType(Brand.RENTENIA, Environment2.PRODUCTION))
        // The device profile of the white-label build.
        1 -> WrappedProvider()
        // The app state store: connection state and the connected device's data.
        6 -> EventBus(component.appStateDataSource.get() as DeviceSettingsHolder)
        15 -> SchedulerProvider()
        // The resolver of the connected headset's model.
        17 -> DeviceModelResolver(context().applicationContext)
        // The app kit's view of the connected device, over the same state as the app state store.
        18 -> DeviceRepository(component.appStateDataSource.get() as DeviceSettingsHolder)
        // The device session: the connected headset's SDK interactor and api, with the vendor plugins
        // the white-label spec enables (each vendor's component is built on first use).
        27 -> app.rentenia.session.DeviceSessionManager(
            jieli.JieLiPlugin { app.plugin.DefaultRenteniaPluginComponent(StatelessModule(), StatelessModule(), context()) },
            galvozo.GalvozoPlugin { app.galvozo.GalvozoPluginComponent(context()) },
            com.rentenia.sdk.android.Rentenia(context().applicationContext),
            component.deviceInfoCache.get() as DeviceInfoCache,
            component.deviceSessionManager.get() as EventBus,
            component.deviceNotificationFilter.get() as SchedulerProvider,
            component.appProperties.get() as DeviceProfile,
        )
        31 -> CapabilityLoader(context().applicationContext)
        32 -> BluetoothProfileManager(context().applicationContext)
        33 -> (context().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        36 -> SplashManager()
        // Runs the dashboard's background work on the app's dispatchers.
        40 -> StateHolder(component.coroutineDispatchers.get() as CoroutineDispatchers)
        41 -> RedirectionDispatcher(component.coroutineDispatchers.get() as CoroutineDispatchers)
        42 -> ThemeAttrResolver(context().applicationContext)
        53 -> StoreStateHolder()
        58 -> context().getSystemService(Context.POWER_SERVICE) as PowerManager
        61 -> EventQueue()
        65 -> RemoteConfigurationFactory()
        // The start-up steps, run in this order by WhiteLabelApp.
        66 -> IxmeLinInitializer2(listOf(
            AppConfigInitializer(component.appConfig.get() as AppConfig),
            IxmeLinDefaults(
                DefaultLanguagePack(
                    context().applicationContext,
                    SchedulerHolder(context().applicationContext, component.deviceNotificationFilter.get() as SchedulerProvider),
                    VoiceControlProvider(component.deviceModelResolver.get() as DeviceModelResolver, component.appProperties.get() as DeviceProfile),
                ),
                component.appProperties.get() as DeviceProfile,
            ),
            // The app-state watch: runs the connected callbacks and marks the library ready.
            AppStateInitializer(component.createAnalyticsTracker(), null, component.createAnalyticsTracker().repository, listOf<Any>(), mutableListOf<Any>(), null),
            // The experiences' registration and the app kit's start (AppInitializer), last.
            createAppInitializer(component, context().applicationContext),
        ))
        67 -> DebugInfoRepository(
            component.appConfig.get() as AppConfig,
            component.deviceInfoCache.get() as DeviceInfoCache,
            GetDeviceIdsUseCase(component.bluetoothSocketProvider.get() as DeviceSessionRepository),
            component.equalizerController.get() as DeviceRepository,
            component.coroutineDispatchers.get() as CoroutineDispatchers,
        ).apply {
            // The app's version: the package's version name and code.
            context().packageManager.getPackageInfo(context().packageName, 0).let { versionName = it.versionName; buildNumber = it.longVersionCode.toString() }
        }
        68 -> DeviceInfoCache(preferences("device_info"), component.gson.get() as Gson)
        69 -> OnboardingStore(preferences("onboarding"))
        70 -> DefaultCoroutineDispatchers()
        78 -> RenteniaIxnoVanStateHolder(context(), component.audioExperienceRepository.get() as app.audio.AudioExperienceRepository)
        // The shortcuts of the audio experiences (the widget's and the dashboard's view of them).
        79 -> app.audio.AudioExperienceRepository()
        // Publishes the dashboard's redirect targets (read by the dashboard fragment).
        37 -> app.dashboard.StateChannelPublisher(component.coroutineDispatchers.get() as CoroutineDispatchers)
        // The app's default dialog requests and results (the dashboard fragment's defaultDialogContract).
        38 -> dialogs.DefaultDialogContract()
        // The capabilities of the connected headset, as the kit registers them.
        75 -> capability(HiFiCapability::class.java)
        76 -> capability(WearDetectionCapability::class.java)
        77 -> capability(AcousticFeedbackCapability::class.java)
        // The state of the experience library (connection to the kit), one for the application.
        74 -> ExperienceLibraryManager()
        80 -> Gson()
        81 -> Moshi.Builder().build()
        // The state behind the app state store (6) and the app kit's device repository (18).
        82 -> DeviceSettingsHolder()
        // The analytics reporter: the analytics preferences, the device profile, the device info
        // cache and the foreground state.
        8 -> AnalyticsReporter(
            PreferencesHolder(preferences("analytics")),
            component.appProperties.get() as DeviceProfile,
            component.deviceInfoCache.get() as DeviceInfoCache,
            component.appState.get() as AppState,
        )
        // The advanced-analytics repository (ProviderFactory case 10 hands it to the analytics
        // tracker): the integrator API (absolute URLs per call, so the base URL is never used)
        // and the queued items' store (binding 83).
        26 -> app.analytics.sync.AdvancedAnalyticsRepository(
            com.rentenia.earbuds.data.advancedanalytics.api.AnalyticsEvent(
                Retrofit.Builder().baseUrl("https://undefined/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build()
                    .create(com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsApi::class.java),
                emptyMap(),
            ),
            component.advancedAnalyticsStore.get() as com.rentenia.earbuds.data.advancedanalytics.database.AnalyticsStore,
        )
        // The permissions the user declined to grant for now (optional permissions).
        56 -> PermissionPreferences(PreferencesHolder2(preferences("permissions")))
        // The user-feedback preferences.
        72 -> FeedbackPreferences(preferences("user_feedback"))
        // The dashboard's stored flags (the battery-optimisation prompt, shown once).
        71 -> DashboardPreferences(BatteryOptimisationStore(preferences("battery_optimisation")))
        83 -> Room.databaseBuilder(context().applicationContext, AdvancedAnalyticsDatabase::class.java, "advanced-analytics-database")
            .build().advancedAnalyticsDao()
        84 -> AppState()
        // Downloads are fetched from absolute URLs, so the base URL is never used.
        85 -> FotaRepository(
            context().applicationContext,
            Retrofit.Builder().baseUrl("https://undefined/").build().create(FileDownloadApi::class.java),
            component.coroutineDispatchers.get() as CoroutineDispatchers,
        )
        86 -> ResourceManager(context().applicationContext)
        // The configuration server's links and promotions. The build names no configuration
        // server: the base URL is a placeholder (the fetches fail, the loaders report false) unless
        // the setting earbuds.server.configuration names one.
        43 -> app.configuration.ConfigurationRepository(
            Retrofit.Builder().baseUrl(System.getProperty("earbuds.server.configuration", "https://undefined/"))
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
                    com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
                .build()
                .create(app.configuration2.ConfigurationApi::class.java),
            component.coroutineDispatchers.get() as CoroutineDispatchers,
            component.onboardingPreferences.get() as OnboardingStore,
        )
        87 -> SessionStore(context().applicationContext)
        // The internet connection watcher (the no-internet screen's connectionHelper).
        88 -> app.network.NetworkServiceStateObserver(context().applicationContext)
        else -> throw IllegalStateException("The application component provides no binding at index $index")
    }
}
