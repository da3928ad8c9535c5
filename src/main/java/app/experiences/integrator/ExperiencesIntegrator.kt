/*
 * Works out which experience plugins count as purchased, then sets each one up, prepares it, loads
 * it and tells it about service start and stop, always in PLUGIN_ORDER. initialize() merges the
 * ids of entries that pass filterAccessible with the ids read from the purchase store, installs
 * the stored ones, reads the repository's experiences and initializes the purchased ones, then
 * publishes IntegratorInitialized. prepareAll and loadAll then act only on ids in initializedIds
 * and publish their own states. Plugins that emit on their events flow are added to the purchased
 * flow, which drives serviceRequired and decides which loaders hear of service start. Only
 * initialize runs under a lock; the other methods read and change experiences, purchasedIds,
 * initializedIds and notifyReceiver without one.
 */
package app.experiences.integrator

import android.content.Context
import app.context.ApplicationContextDataSource
import app.coroutines.CoroutineDispatchers
import app.di12.AppContainer
import app.experiences.model.ExperienceEntry
import app.experiences.model.IntegratorInitialized
import app.experiences.model.IntegratorLoaded
import app.experiences.model.IntegratorPrepared
import app.experiences3.Experience
import app.experiences3.ExperiencesRepository
import app.logging.Logger2
import app.plugins.BaseFeature
import app.plugins.ExperienceProvider
import app.plugins.FlowBacked
import app.experiences.integrator.ExperienceStates as AppUtils
import com.rentenia.sdk.appkit.RenteniaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Central component responsible for:
 *
 * - Discovering experiences
 * - Filtering accessible and purchased experiences
 * - Managing experience lifecycle
 * - Emitting state updates
 * - Integrating with system services
 */
class ExperiencesIntegrator(
    internal val experiencesRepository: ExperiencesRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val applicationContextDataSource: ApplicationContextDataSource,
    private val scope: CoroutineScope,
) {

    /**
     * Stays null until initialize has read the repository; until then every filter here treats the
     * list as empty.
     */
    internal var experiences: List<Experience>? = null
    /**
     * Both null and empty match nothing through orEmpty(), but onExperiencePurchased records
     * nothing while this is still null.
     */
    internal var purchasedIds: Set<String>? = null

    /**
     * Holds ids whose initialization has started or succeeded; a failed plugin's id is removed
     * again so a later call can retry it.
     */
    internal val initializedIds = mutableSetOf<String>()
    /**
     * Filled with ids of plugins whose events flow has emitted; being a set, repeated emissions do
     * not add duplicates.
     */
    private val purchased = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Ids whose loader was sent a start notice with no stop notice since, so a second start notice
     * is not sent.
     */
    private val notifyReceiver = mutableSetOf<String>()

    /**
     * Becomes true once any plugin's events flow has emitted, and stays true because ids are never
     * removed from the purchased flow.
     */
    val serviceRequired: Flow<Boolean> = purchased.map { it.isNotEmpty() }

    fun getInitializedPlugins(): List<Experience> {
        return experiences.orEmpty().filter {
            initializedIds.contains(it.getId())
        }
    }

    /**
     * Initializes the purchased experience plugins.
     *
     * Lifecycle steps:
     *
     * 1. Resolve application context
     * 2. Discover experiences
     * 3. Filter accessible experiences
     * 4. Synchronize purchases
     * 5. Initialize purchased plugins
     * 6. Emit initialized state
     *
     * The app's start, a headset's bind and a config change each call it, from their own
     * coroutines: the calls run one after the other, so an experience is installed and set up once.
     */
    suspend fun initialize() = initializeSteps.withLock { initializeOnce() }

    /**
     * A Mutex is not reentrant, so nothing called from initializeOnce may call initialize, or it
     * would wait on itself.
     */
    private val initializeSteps = Mutex()

    private suspend fun initializeOnce() {

        Logger2.instance.debug("$TAG | initializing...")

        val context = applicationContextDataSource.context

        val services = AppContainer.services

        val results = services.fetchExperiences()

        // ------------------------------------------------------------
        // Step 1 — Filter accessible experiences
        // ------------------------------------------------------------
        val values = filterAccessible(results).map {
            // Only the ids are kept, as a set, so duplicate entries collapse.
            it.getId()
        }.toSet()

        // ------------------------------------------------------------
        // Step 2 — Synchronize purchases
        // ------------------------------------------------------------
        purchasedIds = values

        // Ids are read on the store's own dispatcher, not the caller's.
        val purchaseStore = services.config().purchaseStore

        val results2 = withContext(purchaseStore.dispatcher) {
            purchaseStore.readPurchasedIds(true)
        }

        // Example: accessible ids {a, b} and stored ids {b, c} give {a, b, c}.
        purchasedIds = (purchasedIds.orEmpty() + results2).toSet()
        purchasedIds?.forEach {
            Logger2.instance.debug("ExperiencesIntegrator | Purchased experience: ${it}")
        }

        // Only the ids from the store are installed; the ones that only passed filterAccessible
        // are not.
        results2.forEach {
            experiencesRepository.installExperience(context, it)
        }

        if (results2.isNotEmpty()) {
            // Fetched again only when something was installed; the result is not stored here.
            services.fetchExperiences()
        }

        // ------------------------------------------------------------
        // Step 3 — Load experiences
        // ------------------------------------------------------------

        val results3 = experiencesRepository.getExperiences()

        // Repository experiences replace the earlier list, and later calls work from this list.
        experiences = results3

        // ------------------------------------------------------------
        // Step 4 — Initialize purchased experiences
        // ------------------------------------------------------------
        results3.forEach {
            Logger2.instance.debug("ExperiencesIntegrator | Registered experience plugin: ${it.getId()}")
        }

        // toSet drops duplicate entries before sorting; e.g. priority 1 runs before priority 2,
        // and equal priorities are ordered by category, then name, then id.
        experiences?.filter {
            purchasedIds.orEmpty().contains(it.getId())
        }?.toSet()?.sortedWith(PLUGIN_ORDER)?.forEach {

            // Skips plugins set up by an earlier call or pulled in as another plugin's dependency
            // in this call.
            if (!initializedIds.contains(
                    it.getId()
                )
            ) {
                initializePlugin(
                    plugin = it,
                    context = context,
                )
            }
        }

        // The kit resolves its cached experience config again now that the installed audio apps and
        // play features are set up (its dynamic plugins), so that the panel shows their tiles.
        if (results2.isNotEmpty()) {
            services.applyExperiences(app.injection.Injector.container.provideExperiencesUseCase.getCachedExperiences())
        }

        // ------------------------------------------------------------
        // Step 5 — Publish integrator state
        // ------------------------------------------------------------

        services.updateIntegratorState(IntegratorInitialized)
    }

    suspend fun initializePlugin(
        plugin: Experience,
        context: Context,
    ) {
        // Adding the id before the dependencies are handled means a dependency that lists this
        // plugin back skips it instead of recursing.
        initializedIds.add(plugin.getId())

        // The experiences it declares as its dependencies (the shortcuts' touch and voice control)
        // are set up with it, first, whether or not the config offers them itself.
        (plugin.source as? app.di12.KitFeature)?.dependencyList().orEmpty().forEach { id ->
            experiencesRepository.getExperiences().firstOrNull { it.getId() == id && !initializedIds.contains(id) }?.let { initializePlugin(it, context) }
        }

        Logger2.instance.debug("$TAG | initialize plugin: ${plugin.getId()}.")

        try {
            when(plugin.kind) {
                // kind 0 means BaseFeature and any other value means ExperienceProvider; a
                // provider of the other type throws a cast error, which the catch below logs.
                0 -> (plugin.provider as BaseFeature).initialize(context)
                else -> (plugin.provider as ExperienceProvider).init(context)
            }
            val feature = when(plugin.kind) {
                // Providers that are not FlowBacked give null, so no events are watched for them.
                0 -> ((plugin.provider as BaseFeature) as? FlowBacked)
                else -> ((plugin.provider as ExperienceProvider) as? FlowBacked)
            }

            feature?.events()?.onEach {
                // Runs in the class scope, so each emission adds the id for as long as that scope
                // lives.
                purchased.value = purchased.value + plugin.getId()
            }?.launchIn(scope)
        } catch (e: Exception) {

            // Dependencies set up above stay in initializedIds even when this plugin fails.
            initializedIds.remove(plugin.getId())

            Logger2.instance.warnWithCause(
                "$TAG | failed to initialize plugin: ${plugin.getId()}.",
                e
            )
        }
    }

    suspend fun loadPlugin(plugin: Experience) {

        // A plugin without a loader is skipped with no log line.
        val loader = plugin.loader ?: return

        Logger2.instance.debug("$TAG | loading plugin: ${plugin.getId()}.")

        // Errors are logged and not rethrown, so loadAll carries on with the next plugin.
        try {
            loader.loadExperience()
        } catch (e: Exception) {

            Logger2.instance.warnWithCause(
                "$TAG | failed to load plugin: ${plugin.getId()}.",
                e
            )
        }
    }

    suspend fun loadAll() {

        Logger2.instance.debug("$TAG | loading...")

        experiences?.filter {
            purchasedIds.orEmpty().contains(it.getId())
        }?.toSet()?.sortedWith(PLUGIN_ORDER)?.forEach {
            if (initializedIds.contains(it.getId())) {
                loadPlugin(it)
            }
        }

        // Published even when no plugin was loaded.
        AppContainer.services.updateIntegratorState(IntegratorLoaded)
    }

    suspend fun onExperiencePurchased(id: String) {
        // If purchasedIds is still null it stays null, so the id is not recorded before initialize
        // has run.
        purchasedIds = purchasedIds?.plus(id)

        // Searches the repository directly, so a plugin absent from the cached experiences list
        // can still be set up.
        experiencesRepository.getExperiences().firstOrNull {
            it.getId() == id
        }?.let { plugin ->

            if (initializedIds.contains(plugin.getId())) {
                // Returns from onExperiencePurchased itself, so an already initialized plugin is
                // neither prepared nor loaded again.
                return
            }

            val context = applicationContextDataSource.context

            initializePlugin(
                plugin,
                context,
            )

            // Runs the same prepare and load steps that prepareAll and loadAll run, for this
            // plugin alone.
            preparePlugin(plugin)
            loadPlugin(plugin)
        }
    }

    fun notifyServiceStarted(serviceContext: RenteniaService) {

        Logger2.instance.debug("$TAG | notifying service started...")

        // One snapshot is used for the whole loop, so ids added during it wait for the next call.
        val snapshot = purchased.value

        // Only plugins that have emitted events and have not been told yet get the start notice.
        val notifiable = snapshot.filter {
            !notifyReceiver.contains(it)
        }.toSet()

        experiences?.filter {
            purchasedIds.orEmpty().contains(it.getId())
        }?.toSet()?.sortedWith(PLUGIN_ORDER)?.forEach {

            if (notifiable.contains(it.getId())) {

                it.loader?.let { loader ->
                    Logger2.instance.debug("$TAG | notify plugin: ${it.getId()} service started.")
                    loader.notifyServiceStarted(
                        context = serviceContext
                    )
                }
                // Recorded even when the plugin has no loader, so the stop call clears it the same
                // way.
                notifyReceiver.add(it.getId())
            }
        }
    }

    fun notifyServiceStopped() {

        Logger2.instance.debug("$TAG | notifying service stopped...")

        experiences?.filter {
            purchasedIds.orEmpty().contains(it.getId())
        }?.toSet()?.sortedWith(PLUGIN_ORDER)?.forEach {

            // Only plugins that got a start notice are told of the stop; removing the id lets the
            // next start notify them again.
            if (notifyReceiver.contains(it.getId())) {

                it.loader?.let { loader ->
                    Logger2.instance.debug("$TAG | notify plugin: ${it.getId()} service stopped.")
                    loader.notifyServiceStopped()
                }
                notifyReceiver.remove(
                    it.getId()
                )
            }
        }
    }

    suspend fun preparePlugin(plugin: Experience) {

        // Like loadPlugin, a missing loader means nothing happens, and errors are only logged.
        val loader = plugin.loader ?: return

        Logger2.instance.debug("$TAG | preparing plugin: ${plugin.getId()}.")

        try {
            loader.prepareExperience()
        } catch (e: Exception) {

            Logger2.instance.warnWithCause(
                "$TAG | failed to prepare plugin: ${plugin.getId()}.",
                e
            )
        }
    }

    suspend fun prepareAll() {

        Logger2.instance.debug("$TAG | preparing...")

        experiences?.filter {
            purchasedIds.orEmpty().contains(it.getId())
        }?.toSet()?.sortedWith(PLUGIN_ORDER)?.forEach {
            if (initializedIds.contains(it.getId())) {
                preparePlugin(it)
            }
        }

        // Published whether or not any plugin was prepared.
        AppContainer.services.updateIntegratorState(IntegratorPrepared)

    }

    companion object {

        private const val TAG = "Integrator"

        // Order in which purchased plugins are initialized, prepared, loaded and notified.
        private val PLUGIN_ORDER = compareBy<Experience>(
            { it.priority },
            { it.category },
            { it.name },
            { it.getId() },
        )

        /**
         * Filters experiences by their manifest state.
         * In debug mode every experience is kept.
         */
        internal fun filterAccessible(experiences: List<ExperienceEntry>): List<ExperienceEntry> {

            val filtered = mutableListOf<ExperienceEntry>()

            experiences.forEach {

                // Debug mode is read again for every entry; an entry is kept if it is on or if
                // AppUtils.isFailedState accepts the manifest state.
                if(AppContainer.services.settings().debugMode || AppUtils.isFailedState(it.manifest.state)) {
                    filtered.add(it)
                }
            }

            // Input order is kept; an empty input gives an empty list.
            return filtered
        }
    }
}
