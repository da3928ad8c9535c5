package app.di12

/**
 * The use cases of the app kit, built on first use over the collaborators the app hands to the
 * kit: the experiences repository and the settings store. A use case asked for before its
 * collaborator is set fails with IllegalStateException.
 */
class KitComponent(private val kit: AudioModel) {

    /** The experiences repository of the kit (manifests, settings, BridaNix flow). */
    @Volatile
    var experiencesRepository: Any? = null

    /** The store of the kit's user settings. */
    @Volatile
    var settingsStore: SettingsStore? = null

    /** Persists the kit's user settings and commands. */
    interface SettingsStore {
        suspend fun saveSettings()
        suspend fun setSettingValue(key: String)
        suspend fun updateDestination(destination: String)
        suspend fun refreshCommands()
    }

    class RepositoryUseCase(val repository: Any)

    class StoreUseCase(val store: SettingsStore)

    class TrackEventUseCase(val repository: EventRepository)

    /** Where tracked experience updates go: the kit's event stream. */
    class EventRepository(val events: AudioModel)

    private fun repository(): Any =
        experiencesRepository ?: throw IllegalStateException("Not initialized! Call initialize(context) first")

    private fun store(): SettingsStore =
        settingsStore ?: throw IllegalStateException("Not initialized! Call initialize(context) first")

    val bridaNixFlowUseCase: Lazy<RepositoryUseCase> = lazy { RepositoryUseCase(repository()) }
    val fetchSettingsUseCase: Lazy<RepositoryUseCase> = lazy { RepositoryUseCase(repository()) }
    val saveSettingsUseCase: Lazy<StoreUseCase> = lazy { StoreUseCase(store()) }
    val setSettingValueUseCase: Lazy<StoreUseCase> = lazy { StoreUseCase(store()) }
    val updateDestinationUseCase: Lazy<StoreUseCase> = lazy { StoreUseCase(store()) }
    val refreshCommandsUseCase: Lazy<StoreUseCase> = lazy { StoreUseCase(store()) }
    val trackEventUseCase: Lazy<TrackEventUseCase> = lazy { TrackEventUseCase(EventRepository(kit)) }

    /** The kit's experiences, read on the kit's I/O dispatcher (device/info/FeatureCollector). */
    class ExperiencesUseCase(val kit: AudioModel) {
        val dispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kit.dispatchers().dispatcher
    }

    val experiencesUseCase: Lazy<ExperiencesUseCase> = lazy { ExperiencesUseCase(kit) }

    /**
     * The kit's firmware update check (app.fota2.FotaUpdateChecker; the kit's start sets it): the
     * bind step and the FOTA screen's refetch run it.
     */
    @Volatile
    var updateChecker: app.fota2.FotaUpdateChecker? = null

    fun requireUpdateChecker(): app.fota2.FotaUpdateChecker =
        updateChecker ?: throw IllegalStateException("Not initialized! Call initialize(context) first")

    /**
     * The experience config's logos loader (app.experiences2.ExperienceConfigUrlFetcher; the kit's
     * start sets it): the store screen reads the earbud image from it (app.marketplace.ProfileUpdater).
     */
    @Volatile
    var experienceUrlLoaderProvider: app.experiences2.ExperienceConfigUrlFetcher? = null

    val experienceUrlLoader: app.experiences2.ExperienceConfigUrlFetcher
        get() = experienceUrlLoaderProvider ?: throw IllegalStateException("Not initialized! Call initialize(context) first")

    /** The firmware voice-language lookup of the kit (the app sets it with the manifest repository). */
    @Volatile
    var firmwareLanguagesProvider: FirmwareLanguages? = null

    val firmwareLanguages: Lazy<FirmwareLanguages> = lazy {
        firmwareLanguagesProvider ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    }

    /** The same lookup, under the name the experience-event handler reads. */
    val firmwareLanguagesFlow: Lazy<FirmwareLanguages>
        get() = firmwareLanguages

    /**
     * The app's experience-configuration fetchers (app.experiences2 FetchExperienceConfigUseCase
     * and ExperienceConfigFetcher), set by the app; the settings screen reads them from here.
     */
    @Volatile
    var experienceConfigUseCaseProvider: Any? = null

    @Volatile
    var experienceConfigFetcherProvider: Any? = null

    val experienceConfigUseCase: Lazy<Any> = lazy {
        experienceConfigUseCaseProvider ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    }

    val experienceConfigFetcher: Lazy<Any> = lazy {
        experienceConfigFetcherProvider ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    }

    /** The current-experience lookup of the app (app.experiences2.CurrentExperienceProvider). */
    interface CurrentExperienceLookup {
        suspend fun getCurrentExperience(): app.appkit2.ExperienceSummary?
    }

    /** The app's current-experience lookup, set by the app; the experience-list filter reads it. */
    @Volatile
    var currentExperienceLookup: CurrentExperienceLookup? = null

    val currentExperienceProvider: Lazy<CurrentExperienceLookup> = lazy {
        currentExperienceLookup ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    }
}
