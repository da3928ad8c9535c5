package core

import android.content.Context
import app.analytics.LocalStore
import app.analytics5.AnalyticsSettings
import app.auth4.AuthSession
import app.di4.ApiClientFactory2
import app.di4.AuthUseCaseFactory
import app.di4.CoreComponent
import app.di4.NetworkModule
import app.di4.SimpleInstanceFactory
import app.di4.StorageFactory
import app.di4.TestsUseCaseFactory
import app.dispatch3.AuthBundle
import app.hearing.mapping.HearingMappings
import app.holder2.DeviceManager
import app.mimi.GroupViewModel
import app.personalization.PersonalizationRepository
import app.presets.PresetStore
import app.store2.LogHolder
import app.tests.TestsRepository
import io.AnalyticsRepositoryModule
import io.RepositoryModule2
import io.mimi.sdk.core.Environment
import io.mimi.sdk.core.api.ClientCredentials

/**
 * The hearing SDK's start: `start(context, environment, clientId, clientSecret)`, the call that the
 * SDK's core asks for before it is read (app/dispatch3/MultiTypeHolder.getValue's message). It builds
 * the SDK's object graph once, from the wiring's own factories (app/di4), and builds at once the
 * pieces whose construction registers them with the SDK's entry points: the auth controller
 * (AnalyticsProvider.authRepository, ApiClientFactory2), the tests client
 * (CoreServices.testsApiClient, ApiClientProvider kind 1), the tests controller's submitter
 * (SdkCore.testsController.api, TestsUseCaseFactory kind 0) and the preset store
 * (AnalyticsProvider.presetStore, StorageFactory's last kind). Building them calls no server: the
 * API base URL is resolved, and tokens are fetched, on the first request. The processing repository
 * (AuthUseCaseFactory's nonzero type, over StorageFactory kind 4's parameter cache) is handed to the
 * personal-sound session steps (provider.AnalyticsProvider's services) and built on their first read.
 */
internal object HearingCore {

    /** The started core; null until [start] runs. */
    @Volatile
    var core: CoreComponent? = null
        private set

    /** Builds the graph on the first call; later calls keep the core already started. */
    @Synchronized
    fun start(context: Context, environment: Environment, clientId: String, clientSecret: String) {
        if (core != null) return
        val log = LogHolder.getLog4()
        val appContext = context.applicationContext
        val credentials = ClientCredentials(clientId, clientSecret)
        // The storage module: StorageFactory's stores, each built on first read, in the slots it reads back.
        val storage = DeviceManager(0)
        storage.context = appContext
        storage.secureStore = lazy(StorageFactory(log, storage, 0))
        storage.authStore = lazy(StorageFactory(log, storage, 1))
        storage.groupStore = lazy(StorageFactory(log, storage, 2))
        storage.upDownPresetStore = lazy(StorageFactory(log, storage, 3))
        storage.baseUrlBroker = lazy(StorageFactory(log, storage, 5))
        val started = CoreComponent(appContext, credentials, environment, storage)
        val repositories = RepositoryModule2(
            typed<AuthSession>(StorageFactory(log, storage, 6)),
            typed<GroupViewModel>(StorageFactory(log, storage, 7)),
            typed<TestsRepository>(SimpleInstanceFactory(log, 1)),
            typed<PersonalizationRepository>(SimpleInstanceFactory(log, 2)),
            typed<PresetStore>(StorageFactory(log, storage, 8)),
        )
        val network = NetworkModule(credentials, appContext, started, repositories, HearingMappings())
        // The use cases ApiClientFactory2's auth kind reads: the latest test results in the authStore slot.
        val useCases = DeviceManager(0)
        useCases.authStore = lazy(TestsUseCaseFactory(log, network, repositories, 0))
        ApiClientFactory2(log, network, repositories, useCases).invoke()
        repositories.presetStore.value
        // The processing repository reads the parameter cache from storage.emptyProvider and the SDK
        // repositories from testsRepository; its controller (type 0) reads it from narrationScope.
        storage.emptyProvider = lazy(StorageFactory(log, storage, 4))
        val processing = AuthBundle()
        processing.userRepository = storage
        processing.testsRepository = repositories
        val processingRepository = lazy(AuthUseCaseFactory(log, processing, network, repositories, 1))
        processing.narrationScope = processingRepository
        provider.AnalyticsProvider.current().repositoryProvider = processingRepository
        // Device sign-in approves a scanned code through the auth controller.
        provider.AnalyticsProvider.deviceService = provider.DeviceApprovalService(AnalyticsProvider.authRepository::approveDevice)
        // The hearing ID card offers that device connection (its cloud icon).
        features.AnalyticsProvider.flags = features.FeatureFlags(letter = true)
        // The SDK's analytics runner, tracking while the app's analytics flag is on.
        val analytics = AnalyticsRepositoryModule(appContext, LocalStore.PRODUCTION, AnalyticsSettings::isAnalyticsEnabled, repositories)
        app.providers.AnalyticsProvider.instance.register(analytics.analyticsUserContext.value.lazyValue.value)
        core = started
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(factory: () -> Any): Lazy<T> = lazy { factory() as T }
}
