package app.experience4

import app.bundles.ExperienceBundle

/**
 * The experience kit's controller as the screens reach it (app.di12.ExperienceKit.controller;
 * ExperienceController's kind 0 in the merged file): the head-gesture (calibration) model that
 * the kit keeps once hearing modes start, which the head-gesture screens read.
 */
class ExperienceKitController {

    /** The head-gesture model; null until hearing modes start. */
    @Volatile
    var calibrationModel: ExperienceBundle? = null

    fun requireCalibrationModel(): ExperienceBundle =
        calibrationModel ?: throw IllegalStateException("Not initialized! Call initialize() first")

    /** The kit's settings: the app start stores the kit's UI config in [configHolder]. */
    class ConfigSettings {
        val configHolder = app.auth.ConfigHolder()

        /** The application context the kit was started with (held weakly); null before [initialize]. */
        @Volatile
        var contextRef: java.lang.ref.WeakReference<android.content.Context>? = null
    }

    private val configSettings = ConfigSettings()

    /** The kit's settings (AppStartupCoroutine stores the UI config; the store catalog reads it). */
    fun getConfigSettings(): ConfigSettings = configSettings

    /**
     * Starts the kit once (app.appstate.AppStartupCoroutine, on the app start): creates the kit's
     * state holder ([app.di12.AppContainer.instance]; a later call finds it and returns), keeps the
     * core config (license key, environment, log level) and the application context in the
     * settings, sets the kit's log level, and hands the kit its container's manifest source and
     * firmware part (app.injection.kitManifestRepository, app.injection.KitFirmwareModule), its
     * certificate pinning, experiences repository and settings store (the account); last, it
     * registers the kit's store experience (app.rentenia.mi.StoreFeature) and its shortcuts
     * experience (shortcuts.ExperienceFeature).
     */
    suspend fun initialize(config: appkit.AppKitConfig, appContext: android.content.Context) {
        if (app.di12.AppContainer.instance != null) {
            app.logging.Logger2.info("Rentenia Experience already initialized")
            return
        }
        app.logging.Logger2.info("RenteniaAppKit | Initializing")
        app.di12.AppContainer.instance = app.di12.AppContainer()
        configSettings.configHolder.config =
            app.appkit2.AppKitCoreConfig(config.licenseKey, config.environment, config.logLevel)
        configSettings.contextRef = java.lang.ref.WeakReference(appContext)
        app.logging.LoggerImpl.logLevel = config.logLevel
        // The kit's manifest source (the kit container's data module over the bound headset), and
        // the container's firmware part over it: the update check and the firmware languages.
        val manifests = app.injection.kitManifestRepository(config.environment, appContext)
        app.di12.AudioModel.instance.manifestSource = manifests
        val firmware = app.injection.KitFirmwareModule(config.environment, appContext, manifests, configSettings.configHolder)
        app.di12.AudioModel.instance.component.updateChecker = firmware.fotaUpdateChecker
        app.di12.AudioModel.instance.component.firmwareLanguagesProvider = firmware.firmwareLanguagesProvider
        app.di12.AudioModel.instance.component.experienceUrlLoaderProvider = firmware.experienceUrlLoader
        // The kit's container over the same core config: the kit's clients look their pins up in its
        // certificate pinner, the experiences repository reads the account of its session store, and
        // its account use cases (DependencyFactory ids 16-23) are the kit's settings store.
        val container = app.injection.DependencyContainer(config.environment, config.logLevel, appContext)
        container.getConfigHolder().config = configSettings.configHolder.config
        appkit.AppKit.instance.env.registerPinning((container.certificatePinner.value as app.environment.CertificatePinner)::configurationFor)
        app.di12.AudioModel.instance.component.experiencesRepository = app.repository.ExperiencesRepositoryImpl(container.sessionStore)
        app.di12.AudioModel.instance.component.settingsStore = app.account.AccountSettingsStore(container)
        // The experience config's fetchers that the dashboard and the settings screen read (ids 11 and 10).
        app.di12.AudioModel.instance.component.experienceConfigUseCaseProvider = app.injection.DependencyFactory(container, 11)()
        app.di12.AudioModel.instance.component.experienceConfigFetcherProvider = app.injection.DependencyFactory(container, 10)()
        // The kit's own store experience is listed with the kit's experiences; the experiences
        // integrator then sets it up (its init hands the store module to the store session that the
        // paywall sheets read), as it does every listed experience. Nothing sells the store itself.
        app.rentenia.mi.StoreFeature.register(enabled = true)
        // The shortcuts experience is listed beside it, so that the integrator sets up its session.
        shortcuts.ExperienceFeature().register()
    }
}
