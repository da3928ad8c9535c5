/*
 * Wires the kit's dependency graph: DependencyContainer holds one Lazy per binding, each wrapping
 * a provider object whose invoke builds the value the first time .value is read, and typed getters
 * cast those values for callers. ContainerProviders, EnvironmentProviders and
 * ContainerModuleProviders are such providers; each picks what to build from a kind number and
 * pulls its own inputs back through the container, so reading one binding can build a chain of
 * others. ExperienceModule builds the experience configuration repository over a Retrofit client.
 * Apart from the Lazy wrappers, construction creates only the session store and the settings
 * module.
 */
package app.injection

import app.shared.IndexedProviders
import app.shared.PairedProviders
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.auth.ConfigHolder
import app.auth.SessionStore
import dispatchers.CoroutineDispatchers
import app.experiences.ExperienceStateHolder
import app.experiences2.ProvideExperiencesUseCase
import app.manifest.DeviceHolder
import app.network.NetworkProviders
import app.providers.LogLevelProviders

import android.content.Context
import app.auth.DatabaseHolder
import app.config.ExperienceConfigApi
import app.di12.AudioModel
import app.experience.ExperienceConfigRepository
import app.experiences2.ExperienceSyncUseCase
import app.manifest.PluginExperienceRepository
import app.policy.PolicyRecordFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.injection.ContainerComponents as ComponentFactory

/**
 * Implements KitContainerAccess through containerContext and containerDispatchers. Kotlin's lazy
 * defaults to synchronized mode, so each provider runs at most once even under concurrent first
 * reads as long as it returns; if it throws, nothing is cached and the next read runs it again.
 */
class DependencyContainer(
    environment: Environment2,
    logLevel: LogLevel,
    applicationContext: Context
) : KitContainerAccess {

    /**
     * Each provider class has its own numbering, so the same number builds different things in
     * IndexedProviders, PairedProviders, ContainerProviders and UseCaseFactory.
     */
    @JvmField val coroutineDispatchers: Lazy<Any?> = lazy(IndexedProviders(28))
    @JvmField val sharedBinding: Lazy<Any?> = lazy(IndexedProviders(29))
    @JvmField val environmentBinding: Lazy<Any?> = lazy(EnvironmentProviders(environment, applicationContext, 0))
    @JvmField val experienceModule: Lazy<Any?> =
        lazy(ContainerModuleProviders(applicationContext, environment, logLevel, this, 0))
    @JvmField val logLevelBinding: Lazy<Any?> = lazy(LogLevelProviders(logLevel, 2))
    @JvmField val contextBinding: Lazy<Any?> = lazy(PairedProviders(6, applicationContext, this))
    @JvmField val manifestModule: Lazy<Any?> = lazy(PairedProviders(7, environment, this))
    @JvmField val moduleBinding: Lazy<Any?> =
        lazy(ContainerModuleProviders(applicationContext, environment, logLevel, this, 1))
    @JvmField val databaseHolder: Lazy<Any?> = lazy(ComponentFactory(2))
    @JvmField val configHolder: Lazy<Any?> = lazy(ComponentFactory(3))
    @JvmField val flowPair: Lazy<Any?> = lazy(ComponentFactory(0))
    @JvmField val eventQueueHolder: Lazy<Any?> = lazy(ComponentFactory(1))
    @JvmField val deviceHolder: Lazy<Any?> = lazy(ContainerProviders(this, 27))
    /**
     * Built eagerly with the context and handed over directly, not through a Lazy, to both
     * experience use cases, UasNetworkModule and UseCaseFactory id 5.
     */
    @JvmField val sessionStore: SessionStore = SessionStore(applicationContext)
    @JvmField val networkConfig: Lazy<Any?> = lazy(NetworkProviders(environment, this, logLevel, 8))
    /** The app's certificate pinner (BaseUrlProvider kind 0), which ServiceProvider reads. */
    @JvmField val certificatePinner: Lazy<Any?> = lazy(BaseUrlProvider(environment, applicationContext, 0))

    init {
        // Created without being kept
        lazy(UseCaseFactory(this, 6))
    }

    @JvmField val manifestSettings: Lazy<Any?> = lazy(UseCaseFactory(this, 7))
    @JvmField val fotaUpdateChecker: Lazy<Any?> = lazy(UseCaseFactory(this, 8))
    @JvmField val renteniaSdkIdProvider: Lazy<Any?> = lazy(UseCaseFactory(this, 9))
    @JvmField val experiencesChangesObserver: Lazy<Any?> = lazy(ComponentFactory(4))
    /**
     * getProvideExperiencesUseCase and ContainerProviders kind 8 both read this one Lazy, so the
     * sync use case receives the very instance the getter returns.
     */
    @JvmField val provideExperiencesUseCase: Lazy<Any?> = lazy(ContainerProviders(this, 0))
    @JvmField val containerBinding1: Lazy<Any?> = lazy(ContainerProviders(this, 1))
    @JvmField val containerBinding2: Lazy<Any?> = lazy(ContainerProviders(this, 2))
    @JvmField val containerBinding3: Lazy<Any?> = lazy(ContainerProviders(this, 3))
    @JvmField val containerBinding4: Lazy<Any?> = lazy(ContainerProviders(this, 4))
    @JvmField val containerBinding5: Lazy<Any?> = lazy(ContainerProviders(this, 5))
    @JvmField val containerBinding6: Lazy<Any?> = lazy(ContainerProviders(this, 6))
    @JvmField val containerBinding7: Lazy<Any?> = lazy(ContainerProviders(this, 7))
    /**
     * Read by UseCaseFactory id 8; building it also builds the device holder and the experiences
     * use case if they are not built yet.
     */
    @JvmField val experienceSyncUseCase: Lazy<Any?> = lazy(ContainerProviders(this, 8))
    @JvmField val containerBinding9: Lazy<Any?> = lazy(ContainerProviders(this, 9))
    @JvmField val containerBinding10: Lazy<Any?> = lazy(ContainerProviders(this, 10))
    @JvmField val containerBinding11: Lazy<Any?> = lazy(ContainerProviders(this, 11))
    @JvmField val containerBinding12: Lazy<Any?> = lazy(ContainerProviders(this, 12))
    @JvmField val containerBinding13: Lazy<Any?> = lazy(ContainerProviders(this, 13))
    @JvmField val containerBinding14: Lazy<Any?> = lazy(ContainerProviders(this, 14))
    @JvmField val containerBinding15: Lazy<Any?> = lazy(ContainerProviders(this, 15))
    @JvmField val containerBinding16: Lazy<Any?> = lazy(ContainerProviders(this, 16))
    @JvmField val containerBinding17: Lazy<Any?> = lazy(ContainerProviders(this, 17))
    @JvmField val containerBinding18: Lazy<Any?> = lazy(ContainerProviders(this, 18))
    @JvmField val containerBinding19: Lazy<Any?> = lazy(ContainerProviders(this, 19))
    @JvmField val containerBinding20: Lazy<Any?> = lazy(ContainerProviders(this, 20))
    @JvmField val containerBinding21: Lazy<Any?> = lazy(ContainerProviders(this, 21))
    @JvmField val containerBinding22: Lazy<Any?> = lazy(ContainerProviders(this, 22))
    @JvmField val containerBinding23: Lazy<Any?> = lazy(ContainerProviders(this, 23))

    init {
        // Created without being kept
        lazy(ContainerProviders(this, 24))
        lazy(ContainerProviders(this, 25))
    }

    @JvmField val containerBinding26: Lazy<Any?> = lazy(ContainerProviders(this, 26))
    @JvmField val containerBinding28: Lazy<Any?> = lazy(ContainerProviders(this, 28))
    @JvmField val containerBinding29: Lazy<Any?> = lazy(ContainerProviders(this, 29))
    @JvmField val experiencesSource: Lazy<Any?> = lazy(UseCaseFactory(this, 0))
    @JvmField val experiencesChangesHolder: Lazy<Any?> = lazy(UseCaseFactory(this, 1))

    init {
        // Created without being kept
        lazy(UseCaseFactory(this, 2))
    }

    @JvmField val experienceRefreshDependencies: Lazy<Any?> = lazy(UseCaseFactory(this, 3))
    @JvmField val experienceSyncDependencies: Lazy<Any?> = lazy(UseCaseFactory(this, 4))
    @JvmField val experienceConfigUrlFetcher: Lazy<Any?> = lazy(UseCaseFactory(this, 5))

    /**
     * Each getter forces its Lazy and casts; the first call pays for building the value and its
     * dependencies, and a provider that returns another type fails here with ClassCastException.
     */
    fun getDeviceHolder(): DeviceHolder {
        return deviceHolder.value as DeviceHolder
    }

    fun getCoroutineDispatchers(): CoroutineDispatchers {
        return coroutineDispatchers.value as CoroutineDispatchers
    }

    fun getConfigHolder(): ConfigHolder {
        return configHolder.value as ConfigHolder
    }

    fun getExperiencesChangesObserver(): ExperienceStateHolder {
        return experiencesChangesObserver.value as ExperienceStateHolder
    }

    fun getProvideExperiencesUseCase(): ProvideExperiencesUseCase {
        return provideExperiencesUseCase.value as ProvideExperiencesUseCase
    }

    fun getNetworkConfig(): NetworkConfig {
        return networkConfig.value as NetworkConfig
    }

    /** The application context the container was built with (the manifest module reads it). */
    @JvmField val applicationContext: Context = applicationContext

    /**
     * Returns the property, not the constructor parameter; properties are assigned in declaration
     * order, so the property holds the context only once construction has passed its declaration.
     */
    override fun containerContext(): Context = applicationContext

    /**
     * Goes through the dispatchers binding, so the first call builds that binding's value.
     */
    override fun containerDispatchers(): CoroutineDispatchers = getCoroutineDispatchers()

    /**
     * The account network module (UasNetworkModule) over the container's environment, core config,
     * session store, log level, dispatchers and certificate pinner; DependencyFactory ids 16-25
     * take its account repository (getRepository().getRepository()).
     */
    @JvmField val uasNetworkModule: Lazy<Any?> = lazy {
        // Building the module forces each binding it takes, in argument order, so the first read
        // of uasNetworkModule can run several providers.
        UasNetworkModule(
            environmentBinding.value as Environment2,
            getConfigHolder(),
            sessionStore,
            logLevelBinding.value as LogLevel,
            getCoroutineDispatchers(),
            certificatePinner.value as app.environment.CertificatePinner,
        )
    }

    fun getRepository(): UasNetworkModule = uasNetworkModule.value as UasNetworkModule

    /** The kit's settings (DependencyFactory ids 13 and 14). */
    @JvmField val settingsModule: KitSettingsModule = KitSettingsModule()
}

/**
 * The kit container's bindings by id (DependencyContainer). Only the ids whose value somebody reads
 * are built: 0 the experiences use case (getProvideExperiencesUseCase), 8 the experience sync
 * (UseCaseFactory id 8), 27 the bound device (getDeviceHolder). Any other id has no reader and
 * fails when read.
 */
class ContainerProviders(private val container: DependencyContainer, private val kind: Int) : () -> Any? {
    /**
     * Kind 0 needs the experience repository, so its first build also builds the experience module
     * and its Retrofit client.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ProvideExperiencesUseCase(
            container.experienceConfigRepository(),
            container.databaseHolder.value as DatabaseHolder,
            container.getConfigHolder(),
            PluginExperienceRepository(AudioModel.instance.pluginRegistry),
            container.getExperiencesChangesObserver(),
            container.sessionStore,
        )
        // The device holder is built through deviceHolder (kind 27), and the experiences use case
        // comes from the container's Lazy, so kind 0 runs at most once for both readers.
        8 -> ExperienceSyncUseCase(
            container.experienceConfigRepository(),
            container.getDeviceHolder(),
            container.getConfigHolder(),
            container.getExperiencesChangesObserver(),
            container.sessionStore,
            container.getProvideExperiencesUseCase(),
        )
        // Reads databaseHolder through the container's one Lazy, so the device holder and kind 0
        // share the same DatabaseHolder.
        27 -> DeviceHolder(container.databaseHolder.value as DatabaseHolder, container.getCoroutineDispatchers())
        else -> throw IllegalArgumentException("ContainerProviders kind $kind")
    }
}

/**
 * Two lazy steps: experienceModule builds ExperienceModule through ContainerModuleProviders kind
 * 0, and that module's own Lazy then builds the repository; both are cached, so later calls return
 * the same repository.
 */
private fun DependencyContainer.experienceConfigRepository(): ExperienceConfigRepository =
    (experienceModule.value as ExperienceModule).experienceConfigRepository.value as ExperienceConfigRepository

/** The environment binding (id 0): the environment the container was built for. */
class EnvironmentProviders(
    private val environment: Environment2,
    private val context: Context,
    private val kind: Int,
) : () -> Any? {
    /**
     * Only kind 0 returns a value, the environment given at construction, so environmentBinding
     * yields that same value on every read; any other kind throws IllegalArgumentException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> environment
        else -> throw IllegalArgumentException("EnvironmentProviders kind $kind")
    }
}

/** The container's modules by id: 0 the experience module (UseCaseFactory id 5 reads its repository). */
class ContainerModuleProviders(
    private val context: Context,
    private val environment: Environment2,
    private val logLevel: LogLevel,
    private val container: DependencyContainer,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns a new ExperienceModule over the same context, environment and container; any
     * other kind throws IllegalArgumentException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ExperienceModule(context, environment, container)
        else -> throw IllegalArgumentException("ContainerModuleProviders kind $kind")
    }
}

/**
 * The experience configuration module: its repository over the configuration server of the
 * environment (as app.injection.KitFirmwareModule builds the kit's).
 */
class ExperienceModule(context: Context, environment: Environment2, container: DependencyContainer) {
    /**
     * The system property, when set, replaces the environment's URL; each of the three defaults
     * ends in a slash.
     */
    private val baseUrl: String = System.getProperty("earbuds.server.exp-configuration") ?: when (environment) {
        Environment2.DEV -> "https://exp-configuration.mobile.int.vendor-dev.example/"
        Environment2.PREPROD -> "https://exp-configuration.mobile.stg.vendor-dev.example/"
        Environment2.PROD -> "https://exp-configuration.mobile.vendor.example/"
    }

    @JvmField
    val experienceConfigRepository: Lazy<Any?> = lazy {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
        // '/', so an override from the system property that has a path must end with one.
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ExperienceConfigApi::class.java)
        // context.applicationContext is passed so the repository does not hold a short-lived
        // context such as an activity.
        ExperienceConfigRepository(api, PolicyRecordFactory(), container.getCoroutineDispatchers(), context.applicationContext)
    }
}
