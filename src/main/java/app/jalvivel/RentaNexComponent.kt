/*
 * Assembles one feature's object graph and exposes it as properties. Audio app members are
 * forwarded to an AudioAppComponent built for the same feature id. Most other dependencies are
 * Lazy values whose factories receive this component and build on first read. The Room database is
 * opened once per feature id and shared through RentaNexDatabase.instances. The init block then
 * forces many of those lazies, in the order written, to construct RentaNexApi, which it wraps in a
 * TaggedHolder; the accessor methods below cast lazy values to their types, and two of them build
 * fresh objects on every call.
 */
package app.jalvivel

import android.content.Context
import androidx.room.Room
import app.agents.AgentsCoordinator
import app.agentstate.AgentsStateStore
import app.api.RentaNexApi
import app.database2.DialogueDao as WelnoZaSettings
import app.api.WelnoZaStatus
import app.appkit2.Environment2
import app.packages.AudioAppComponent
import app.di11.ApiComponent
import app.jalvivel.RootDependencies as RemoteDataComponent
import app.appkit2.LogLevel
import app.audio.AudioFocusCoordinator
import app.conversation.AudioStateHolder as AudioStateObserver
import app.audio.InterruptionController
import app.bridge.LunaBridge
import app.common.DefaultCallback
import app.common.DefaultProvider
import app.events8.EventPublisher as FeatureConfig
import app.di2.ProviderFactory
import app.core.holder.TaggedHolder
import app.data.LocalRepository
import app.settings.data.SettingsRepository
import app.data.TokenRefresher
import app.devices.di.ServiceFactory
import app.injection.EndpointFactory
import app.json.JsonHolder
import app.coroutines.md.Luna
import components.agentComponentHolder as ComponentHolder
import app.flow6.DialogueMessageSource as NotificationParams
import app.notify.AgentsNotifier
import app.prompt.PromptPlayer
import app.session.AudioSessionManager
import app.settings.SettingsSelector
import app.store.JsonStore
import app.usecase.AgentsSettingsUseCase
import app.usecase.AgentsSyncUseCase
import app.usecase.FeatureAgentsUseCase
import com.rentenia.feature.rentanex.data.database.RentaNexDatabase
import app.dispatch3.Dispatcher as d1_2
import luna.agents.AgentsUseCase
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase

/**
 * Only the application context is kept in context, but appContext itself is still handed to the
 * AudioAppComponent, ApiComponent, the database builder and the factories.
 */
class RentaNexComponent(
    appContext: Context,
    environmentType: Environment2,
    logLevel: LogLevel,
    @JvmField val featureId: String
) {
    /** The application context, for the parts the factories build. */
    val context: Context = appContext.applicationContext

    /**
     * The audio app's parts in the form AudioAppFeature reads them (API, settings store, agents,
     * account, manifest, player...): those of the built AudioAppComponent of this feature.
     */
    private val audioApp = AudioAppComponent(appContext, environmentType, logLevel, featureId)
    /**
     * These getters read audioApp on every access, so each returns what the AudioAppComponent
     * holds at that moment.
     */
    val featureApi get() = audioApp.featureApi
    fun getLuna(): Luna = audioApp.getLuna()
    val dataStore get() = audioApp.dataStore
    val sessionStore get() = audioApp.sessionStore
    fun getAgentsProvider() = audioApp.getAgentsProvider()
    fun getUserRepository() = audioApp.getUserRepository()
    fun getAccountRepository() = audioApp.getAccountRepository()
    val localeProvider get() = audioApp.localeProvider
    val playbackController get() = audioApp.playbackController
    val eventChannels get() = audioApp.eventChannels
    val shortcutActionDispatcher get() = audioApp.shortcutActionDispatcher
    val speechRecognizer get() = audioApp.speechRecognizer
    fun createSessionManager() = audioApp.createSessionManager()
    val featureFlags get() = audioApp.featureFlags
    /**
     * Unlike the getters around it, this field copies audioApp.dispatcher once, during
     * construction.
     */
    @JvmField val dispatcher = audioApp.dispatcher
    val draneRixRepository get() = audioApp.draneRixRepository
    val audioServiceLauncher get() = audioApp.audioServiceLauncher
    val agents get() = audioApp.agents
    val playerModule get() = audioApp.playerModule

    /** The base URL of the feature's network services (ResultFactory): the developer host of the kit's environment. */
    @JvmField val voiceRepository: Lazy<String> = lazy { ApiComponent(environmentType, logLevel, appContext).baseUrl.value as String }
    /**
     * lazy(factory) runs the factory at most once, on the first read of value, and caches the
     * result; with Kotlin's default mode that first build is synchronized across threads.
     */
    val dispatchers = lazy(ServiceFactory(27))
    /**
     * JvmName renames only the Java getter of this Lazy field, so it does not clash with getLuna()
     * above; luna() below unwraps it.
     */
    @get:JvmName("getLunaLazy") val luna = lazy(FeatureDependencyFactory(this, 0))
    val jsonStore = lazy(ProviderFactory(appContext, 7))
    val audioManager = lazy(ProviderFactory(appContext, 8))
    val connectivity = lazy(ProviderFactory(appContext, 9))
    val scope = lazy(FeatureDependencyFactory(this, 14))

    // Databases are cached per feature id.
    val database: RentaNexDatabase =
        RentaNexDatabase.instances[featureId] ?: synchronized(RentaNexDatabase) {
            // Each feature id gets its own database file; a feature id "news" opens "aak_db_news".
            val builder = Room.databaseBuilder(appContext, RentaNexDatabase::class.java, "aak_db_".plus(featureId))
            // The three registered migrations let Room upgrade an existing file from an older
            // schema version in place.
            builder.addMigrations(
                RentaNexDatabase.FIRST_MIGRATION,
                RentaNexDatabase.SECOND_MIGRATION,
                RentaNexDatabase.THIRD_MIGRATION
            )
            val built = builder.build()
            // Caching the built instance lets later components for the same feature id reuse it
            // instead of opening the same file again.
            RentaNexDatabase.instances[featureId] = built
            // As the block's last expression, built becomes its result and so the value of
            // database.
            built
        }
    val agentsDao = lazy(FeatureDependencyFactory(this, 15))
    val settingsDao = lazy(FeatureDependencyFactory(this, 16))
    val packageInfo = lazy(ProviderFactory(appContext, 10))
    /**
     * These two are created eagerly with the component, not lazily, and go straight into
     * RentaNexApi.
     */
    val defaultProvider = DefaultProvider(0.toByte(), 26)
    val defaultCallback = DefaultCallback(26)
    val kitStatus = lazy(FeatureDependencyFactory(this, 17))
    val kitSettings = lazy(FeatureDependencyFactory(this, 7))
    val mediaSession = lazy(ContextServiceFactory(appContext, this, 4))
    val endpoint = lazy(EndpointFactory(environmentType, 5))
    val apiService = lazy(FeatureDependencyFactory(this, 18))
    val authInterceptor = lazy(FeatureDependencyFactory(this, 19))
    val httpClient = lazy(ServiceSwitchFactory(appContext, logLevel, this))
    val socketClient = lazy(FeatureDependencyFactory(this, 20))
    val remoteDataComponent = lazy(ServiceSwitchFactory(appContext, this, logLevel))
    val featureSettings = lazy(ContextServiceFactory(appContext, this, 0))
    val agentsComponent = lazy(FeatureDependencyFactory(this, 1))
    val eventBus = lazy(FeatureDependencyFactory(this, 2))
    val analytics = lazy(FeatureDependencyFactory(this, 3))
    val notificationManager = lazy(ContextServiceFactory(appContext, this, 1))
    val bluetooth = lazy(ProviderFactory(appContext, 6))
    val agentsStateStore = lazy(FeatureDependencyFactory(this, 4))
    val featureConfig = lazy(FeatureDependencyFactory(this, 5))
    val voiceRecorder = lazy(FeatureDependencyFactory(this, 6))
    /**
     * Unlike its siblings, promptPlayer uses the ContextServiceFactory constructor that takes the
     * component first and no integer.
     */
    val promptPlayer = lazy(ContextServiceFactory(this, appContext))
    val audioFocus = lazy(FeatureDependencyFactory(this, 8))
    val narrationPlayer = lazy(FeatureDependencyFactory(this, 9))
    val interruption = lazy(FeatureDependencyFactory(this, 10))
    val audioStateObserver = lazy(FeatureDependencyFactory(this, 11))
    val agentsUseCase = lazy(FeatureDependencyFactory(this, 12))
    val notifyAllAgentsSettingsUpdatedUseCase = lazy(FeatureDependencyFactory(this, 13))
    val wakeLock = lazy(ContextServiceFactory(appContext, this, 3))
    /**
     * api and taggedHolder have no initializer; Kotlin requires the init block below to assign
     * both before construction finishes.
     */
    val api: RentaNexApi
    val taggedHolder: TaggedHolder

    /**
     * Init runs after every property initializer above it, so each Lazy it reads already exists;
     * reading them here triggers their first builds during construction, in this order, starting
     * with luna and promptPlayer.
     */
    init {
        // This lazy stays local to init, so only the local repository taken from it survives,
        // inside agentsSettingsUseCase.
        val localDataComponent = lazy(FeatureDependencyFactory(this, 21))
        val lunaInstance = luna()
        val prompt = promptPlayer.value as PromptPlayer
        val measurement = d1_2(kitSettings(), agentsComponent().agentsRepository())
        val settingsComponent = ComponentHolder(
            featureId,
            agentsComponent().agentsRepository(),
            NotificationParams(kitSettings()),
            featureConfig()
        )
        // Both selectors wrap the same SettingsRepository and differ only in the integer;
        // RentaNexApi receives the one with 0 before the one with 1.
        val settingsSelector = SettingsSelector(
            (featureSettings.value as FeatureSettings).settingsRepository.value as SettingsRepository,
            1
        )
        val defaultSettingsSelector = SettingsSelector(
            (featureSettings.value as FeatureSettings).settingsRepository.value as SettingsRepository,
            0
        )
        val audioState = audioStateObserver.value as AudioStateObserver
        val agentsRepository = agentsComponent().agentsRepository()
        val notifyUseCase = notifyAllAgentsSettingsUpdatedUseCase.value as NotifyAllAgentsSettingsUpdatedUseCase
        // agentsCoordinator() builds a new coordinator, with a new AudioSessionManager, on each
        // call; this one feeds only FeatureAgentsUseCase.
        val coordinator = agentsCoordinator()
        val featureAgentsUseCase = FeatureAgentsUseCase(featureId, agentsRepository, notifyUseCase, coordinator)
        val interruptionController = interruption.value as InterruptionController
        val localRepository = (localDataComponent.value as LocalDataComponent).localRepository.value as LocalRepository
        val agentsSettingsUseCase = AgentsSettingsUseCase(agentsStateStore.value as AgentsStateStore, localRepository)
        val agentsComponentHolder = ComponentHolder(
            agentsComponent().agentsRepository(),
            agentsStateStore.value as AgentsStateStore,
            featureConfig(),
            notifyAllAgentsSettingsUpdatedUseCase.value as NotifyAllAgentsSettingsUpdatedUseCase
        )
        // A second, separate AgentsCoordinator built from the feature id; this one, not
        // coordinator, is what RentaNexApi gets.
        val featureCoordinator = AgentsCoordinator(
            featureId,
            agentsComponent().agentsRepository(),
            notifyAllAgentsSettingsUpdatedUseCase.value as NotifyAllAgentsSettingsUpdatedUseCase
        )
        val agentsSyncUseCase = AgentsSyncUseCase(
            agentsComponent().agentsRepository(),
            notifyAllAgentsSettingsUpdatedUseCase.value as NotifyAllAgentsSettingsUpdatedUseCase
        )
        val agentsUseCaseValue = agentsUseCase.value as AgentsUseCase
        val agentsNotifier = AgentsNotifier(
            agentsComponent().agentsRepository(),
            NotificationParams(kitSettings()),
            featureConfig()
        )
        // AgentsSettingsUseCase is built twice through different constructors: once from the state
        // store and local repository, and here from the feature id and agents repository.
        val featureAgentsSettings = AgentsSettingsUseCase(featureId, agentsComponent().agentsRepository())
        // Arguments are positional and several share a type, such as the two selectors, so
        // swapping them compiles but wires the wrong object.
        api = RentaNexApi(
            featureId,
            lunaInstance,
            prompt,
            defaultProvider,
            defaultCallback,
            measurement,
            settingsComponent,
            defaultSettingsSelector,
            settingsSelector,
            audioState,
            interruptionController,
            agentsSettingsUseCase,
            agentsComponentHolder,
            featureAgentsUseCase,
            featureCoordinator,
            agentsSyncUseCase,
            agentsUseCaseValue,
            agentsNotifier,
            featureAgentsSettings
        )
        // taggedHolder is built last because it needs the finished api.
        taggedHolder = TaggedHolder(api)
    }

    /**
     * Each accessor here casts its lazy's value on every call; a factory that builds a different
     * type fails at this cast with ClassCastException.
     */
    fun agentsComponent(): AgentsComponent = (agentsComponent.value as AgentsComponent)

    fun kitStatus(): WelnoZaStatus = (kitStatus.value as WelnoZaStatus)

    fun kitSettings(): WelnoZaSettings = (kitSettings.value as WelnoZaSettings)

    fun featureConfig(): FeatureConfig = (featureConfig.value as FeatureConfig)

    /**
     * Builds a new AudioSessionManager on every call without caching it; the lazies it reads are
     * built on first use and shared afterwards.
     */
    fun audioSessionManager(): AudioSessionManager {

        val jsonHolder = JsonHolder(jsonStore.value as JsonStore)

        // The token refresher comes from the remote data component's own lazy, so the first call
        // here also builds that component through ServiceSwitchFactory.
        val tokenRefresher = (remoteDataComponent.value as RemoteDataComponent).tokenRefresher.value as TokenRefresher

        val settingsRepository = (featureSettings.value as FeatureSettings).settingsRepository.value as SettingsRepository

        val agentsRepository = agentsComponent().agentsRepository()

        val audioFocusCoordinator = (audioFocus.value as AudioFocusCoordinator)

        val interruptionController = (interruption.value as InterruptionController)

        return AudioSessionManager(
            settingsRepository,
            agentsRepository,
            jsonHolder,
            tokenRefresher,
            audioFocusCoordinator,
            interruptionController
        )
    }

    fun luna(): Luna = (luna.value as Luna)

    /**
     * Every call creates a new coordinator, a new AudioSessionManager and a new LunaBridge around
     * the same shared Luna.
     */
    fun agentsCoordinator(): AgentsCoordinator =
        AgentsCoordinator((agentsStateStore.value as AgentsStateStore), audioSessionManager(), LunaBridge(luna()))
}
