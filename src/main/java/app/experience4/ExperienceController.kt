/*
 * Runs the experience layer's lifecycle: setup, opening experience screens, and teardown.
 * initialize registers the modules, stores a new ServiceContainer in the shared AppContainer, and
 * wires device events, connection changes and experience changes into ExperienceCallbacks through
 * the integrator's flows. createExperienceFragment and addExperienceFragment look up an experience
 * by id and return its plugin UI, or the store paywall when the experience is restricted or not
 * purchased. shutdown cancels the state job, stops plugins and releases them in priority order,
 * stops the bound service and clears device state. getConfigSettings throws until initialize has
 * set settingsStore, so initialize must run before the other members. The companion's static
 * helpers swap or nest the current p0.g_2 snapshot around a block.
 */
package app.experience4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.bundles.ExperienceBundle
import app.carrier.Carrier
import app.core.AppKitCore
import app.coremodule.CoreModule
import app.coresettings.CoreDispatchers
import app.coresettings.CoreSettings
import appkit.AppKitConfig
import app.crosssell6.ExperienceClosedEvent
import app.crosssell6.ReleaseEvent
import app.deviceevents.DeviceEventsFlow
import app.devices.DeviceStateFlow
import app.di12.AppContainer
import app.di12.ExperienceKit
import app.di12.ExperienceCallbacks
import app.di12.ExperiencesModule
import app.di12.VoicePacks
import app.dispatch.CoreConfig
import app.dispatch.Environment
import app.dispatch.ExperienceAvailability
import appkit.ExperienceEvent
import app.dispatch.ExperienceUnavailableError
import app.appkit2.FeatureId
import app.experiences.ReleasePriority
import app.features.HearingModesFeature
import app.setup.FeatureInitializer
import app.crosssell7.ExperienceEventsHandler
import app.hearingmodes.CalibrationHolder
import app.hearingmodes.HearingModesExperience
import app.hearingmodesui.HearingModesFragment
import app.logging.Logger2
import app.logging.LoggerImpl
import appkit.DismissEvent
import app.appkit2.Experience
import app.store4.PaywallDetailFragment2
import app.pluginapi.ConnectionObservers
import app.pluginapi.ExternalPlugin
import app.pluginapi.InternalPlugin
import app.plugins.PluginWrapper
import app.rentenia.di.ServiceContainer
import app.settings.SettingsExperience
import app.settings.SettingsHolder
import app.settingsmodel.SettingsBundle
import app.settingsui.SettingsFragment
import app.sound.SoundModule
import app.state.AppState
import app.store.preload.PurchaseSessionHolder
import app.storeentry.StartingPoint
import app.storeui.StoreContainerFragment
import app.tracking.ExperienceLifecycleObserver
import app.voice.VoiceModule
import app.voice.IxmeLinManager
import com.rentenia.sdk.appkit.RenteniaService
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import io.mimi.sdk.core.MimiEvents
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The kind given at construction is only read by f (12, 13 or anything else) and createFragment
 * (15 or anything else). Several interface overrides here throw UnsupportedOperationException.
 */
class ExperienceController(val kind: Int) : MimiEvents, l3.o_2, ll.c_2, m4.b_2, nr.a_2, iq.b_2, U1.f_2 {

    companion object {

        @JvmStatic
        fun clearSnapshotHandlers(snapshot: p0.g_2?): p0.g_2 {
            if (snapshot is app.settings4.D_2 && snapshot.t == m0.c_2.c()) {
                snapshot.r = null
                return snapshot
            }
            if (snapshot is app.settings4.E_2 && snapshot.i == m0.c_2.c()) {
                snapshot.h = null
                return snapshot
            }
            val nonObservable = p0.n_2.h(snapshot, null, false)
            nonObservable.j()
            return nonObservable
        }

        @JvmStatic
        fun runInSnapshot(callback: ((Any) -> Unit)?, block: () -> Any?): Any? {
            // A null callback skips all snapshot handling and runs the block as is.
            if (callback == null) return block()

            val previous = p0.n_2.b.D() as p0.g_2?
            if (previous is app.settings4.D_2 && previous.t == m0.c_2.c()) {
                val readObserver = previous.r
                val writeObserver = previous.s
                try {
                    previous.r = p0.n_2.l(callback, readObserver, true)
                    previous.s = p0.n_2.b(null, writeObserver)
                    return block()
                } finally {
                    previous.r = readObserver
                    previous.s = writeObserver
                }
            }
            val nestedSnapshot: p0.g_2
            // Otherwise a nested object is built: a previous snapshot that is not a b_2 makes it
            // through u(callback), and a null or b_2 previous becomes the parent of a new D_2.
            if (previous != null && previous !is p0.b_2) {
                if (callback == null) {
                    return block()
                }
                nestedSnapshot = previous.u(callback)
            } else {
                nestedSnapshot = app.settings4.D_2(previous as? p0.b_2, callback, null, true, false)
            }

            try {
                // j() returns the snapshot that was current before. The inner finally restores it
                // through q before the outer finally calls c() on the nested one, so the nested
                // object is never still current after c().
                val nestedPrevious = nestedSnapshot.j()
                try {
                    return block()
                } finally {
                    p0.g_2.q(nestedPrevious)
                }
            } finally {
                nestedSnapshot.c()
            }
        }

        @JvmStatic
        fun restoreSnapshot(nestedSnapshot: p0.g_2?, observable: p0.g_2, readObserver: ((Any) -> Unit)?) {
            if (nestedSnapshot === observable) {
                if (nestedSnapshot is app.settings4.D_2) {
                    nestedSnapshot.r = readObserver
                } else if (nestedSnapshot is app.settings4.E_2) {
                    nestedSnapshot.h = readObserver
                } else {
                    throw IllegalStateException("Non-transparent snapshot was reused: $nestedSnapshot")
                }
            } else {
                p0.g_2.q(nestedSnapshot)
                observable.c()
            }
        }

        /**
         * Uses the same lookup that runInSnapshot uses for its previous snapshot; it may return
         * null.
         */
        @JvmStatic
        fun currentSnapshot(): p0.g_2? = p0.n_2.b.D() as p0.g_2?

        @JvmStatic
        suspend fun createStoreFragment(event: ExperienceEvent, fragmentManager: FragmentManager, showPlugins: Boolean): Fragment {
            // The check goes through ExperienceKit.controller, not this instance, and throws
            // unless the store's availability is paid. The factory gets the requested experience
            // id, so the store opens in the context of the locked experience.
            val controller = ExperienceKit.controller
            if (!controller.isStorePurchased()) {
                throw IllegalStateException("Experience is not available: " + FeatureId.STORE.id)
            }
            return controller.getConfigSettings().storeFragmentFactory.createStore(event.experienceId, showPlugins, fragmentManager, null) as Fragment
        }

        @JvmStatic
        suspend fun findExperience(services: ServiceContainer, event: ExperienceEvent): Experience {
            // Initializes the lazily created repository
            services.experienceRepository
            // Matches on the exact id only. The plugin lookup in createExperienceFragment also
            // accepts aliases, but this one does not. When nothing matches, the error is reported
            // to AppKitCore before the exception is thrown.
            val experience = AppKitCore.getFeatures().firstOrNull { it.id == event.experienceId }
            if (experience == null) {
                AppKitCore.reportError(ExperienceUnavailableError(event.experienceId))
                throw IllegalStateException("Experience is not available: " + event.experienceId)
            }
            return experience
        }
    }

    /** The experience library's UI events (browser, permissions, unsupported experience...). */
    val events = app.events.EventManager().events
    /** The firmware state the library reported; [lastFotaState] is the last value set. */
    val fotaState = kotlinx.coroutines.flow.MutableStateFlow(app.experience.library.FotaState(null, null))
    var lastFotaState: app.experience.library.FotaState? = null

    suspend fun initGestureCalibration() {
        // Any Exception is logged and swallowed, so initHearingModes still goes on to set
        // isInitialized when calibration fails.
        try {
            FeatureInitializer.startGestureCalibration()
        } catch (e: Exception) {
            Logger2.error("Error initializing Gesture Calibration", e)
        }
    }

    fun shutdown() {
        // Teardown runs in a fixed order: job and app state, stop plugins, ReleaseEvent, release
        // plugins, DismissEvent, service, device store.
        val state = getStateHolder()
        val job = state.job
        job?.cancel()
        state.job = null
        AppState.flow.value = false
        if (AppState.instance != null) {
            AppState.instance?.value = null
            AppState.instance = null
        }
        // Every plugin gets stop() before ReleaseEvent is posted and before any release() call.
        for (plugin in getConfigSettings().integrator.plugins) {
            plugin.stop()
        }
        getConfigSettings().eventBus.post(ReleaseEvent)
        val manager = getConfigSettings().integrator
        Logger2.info("Integrator | releasing...")

        val initialized = manager.initialized
        if (initialized != null) {
            val experiences = ArrayList<PluginWrapper>()
            // Only initialized plugins whose id is in purchasedIds are candidates. A null
            // purchasedIds gives an empty set, so nothing is released.
            for (plugin in initialized) {
                val purchasedIds = manager.purchasedIds ?: emptySet()
                if (plugin.id in purchasedIds) {
                    experiences.add(plugin)
                }
            }
            // toSet drops duplicates. Then the four ReleasePriority selectors are compared in
            // turn, so a later selector only decides ties left by the earlier ones.
            val releaseOrder = experiences.toSet().sortedWith(
                compareBy(ReleasePriority.primary, ReleasePriority.secondary, ReleasePriority.tertiary, ReleasePriority.last)
            )
            for (plugin in releaseOrder) {
                val startedIds = manager.startedIds
                // Only started plugins are released, and each id is removed from startedIds, so a
                // second shutdown releases nothing again. Type 0 goes through InternalPlugin and
                // every other type through ExternalPlugin.
                if (startedIds.contains(plugin.id)) {
                    Logger2.info("Integrator | release plugin: " + plugin.id + ".")
                    when (plugin.type) {
                        0 -> (plugin.delegate as InternalPlugin).release()
                        else -> (plugin.delegate as ExternalPlugin).release()
                    }
                    startedIds.remove(plugin.id)
                }
            }
        }

        AppKitCore.dispatchEvent(DismissEvent)
        val connector = getConfigSettings().serviceConnector
        // A failure to get the context lands in the outer catch and is logged as an error.
        // Failures after that point are logged as warnings.
        try {
            val context: Context = connector.contextHolder.requireContext()
            val bound = connector.connection
            val applicationContext: Context = context.applicationContext
            try {
                val service = if (context is RenteniaService) context else null
                // A service that has not started yet stops itself once it is ready
                if (service != null && !service.foregroundStarted) {
                    service.stopRequested = true
                } else {
                    // When unbindService rejects the connection with IllegalArgumentException, the
                    // warning is logged and stopService still runs.
                    try {
                        applicationContext.unbindService(bound)
                    } catch (e: IllegalArgumentException) {
                        Logger2.warnWithCause("RenteniaService | not able to unbind service.", e)
                    }
                    applicationContext.stopService(Intent(applicationContext, RenteniaService::class.java))
                }
            } catch (e: Exception) {
                Logger2.warnWithCause("RenteniaService | not able to stop service.", e)
            }
        } catch (e: Exception) {
            Logger2.error("RenteniaService | not able to stop service.", e)
        }

        // The device teardown runs only while the core is bound. It ends by setting isBound to
        // false, so a repeated shutdown just logs "Device already unbound".
        if (!AppKitCore.requireCore().isBound) {
            Logger2.info("Device already unbound")
        } else {
            AppKitCore.requireCore().deviceState.value = DismissEvent
            // The observers, the session callback and all device store fields are reset, so no
            // device data or listener outlives the release.
            ConnectionObservers.observers.clear()
            AppKitCore.getComponents().connection().session.callback = null
            val deviceStore = AppKitCore.getComponents().deviceStore()
            deviceStore.isCleared = true
            deviceStore.devicesFlow.value = emptyList()
            deviceStore.devices = emptyList()
            deviceStore.activeDevice = null
            AppKitCore.requireCore().isBound = false
        }
    }

    override fun a(list: Any?) {
        // Any argument that is not a MutableList fails the cast with ClassCastException before
        // anything is cleared.
        val mutableList: MutableList<Any?> = list as MutableList<Any?>
        mutableList.clear()
    }

    override fun b(view: NestedScrollView, i1: Int) {
    }

    override fun c(configuration: P2.H_2): m4.c_2 {
        // The fields are passed in the order f, b, c, d, e, which is not the order they are
        // declared in.
        return n4.h_2(configuration.f, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    fun closeExperience(event: ExperienceEvent) {
        val eventId: String = event.experienceId
        // The closed event is posted even when no plugin matches. The first plugin whose id or
        // alias matches is the only one stopped.
        getConfigSettings().eventBus.post(ExperienceClosedEvent(ExperienceEvent(eventId)))
        val plugins = getConfigSettings().integrator.plugins
        val experience = plugins.firstOrNull { it.id == eventId || it.aliases.contains(eventId) }
        experience?.stop()
    }

    override fun e(context: Context, request: or.b_2) {
        sq.j_2.r().A(j3.C_2(4, request, context))
    }

    // The kind chosen at construction decides which value is resolved for the node
    override fun f(node: kq.c_2): Any {
        // Kind 12 always gives true. Kind 13 gives jq.e_2(0, 0) unless the node is an mq.l, in
        // which case it gives jq.e_2 of its item's d and e. Any other kind gives 1, or d from the
        // g of an mq.h_2 node.
        return when (kind) {
            12 -> true
            13 -> if (node !is mq.l) {
                jq.e_2(0, 0)
            } else {
                val item = node.g as qq.k
                jq.e_2(item.d, item.e)
            }
            else -> if (node !is mq.h_2) 1 else (node.g as qq.d_2).d
        }
    }

    suspend fun getSupportedExperiences(): List<ExperienceAvailability> {
        // Pass one keeps the plugins that say they are supported. Pass two keeps the
        // availabilities whose experience id matches a kept plugin.
        val plugins = getConfigSettings().experienceRepository.getPlugins()
        val supportedPlugins = ArrayList<PluginWrapper>()
        for (plugin in plugins) {
            val isSupported = when (plugin.type) {
                0 -> (plugin.delegate as InternalPlugin).isSupported()
                else -> (plugin.delegate as ExternalPlugin).isSupported()
            }
            // Touch control is left out on firmware version 6.0
            val include = if (AppKitCore.getFirmwareVersion() == 6.0f) {
                // The exact float comparison means only a version equal to 6.0f drops touch
                // control. For example, 6.1f keeps it when the plugin is supported.
                isSupported && plugin.id != FeatureId.TOUCH_CONTROL.id
            } else {
                isSupported
            }
            if (include) {
                supportedPlugins.add(plugin)
            }
        }
        // Initializes the lazily created repository
        getConfigSettings().experienceRepository
        // Features with a null availability are dropped. The result keeps AppKitCore's order, and
        // plugins are matched by id only, not by alias.
        val availabilities = AppKitCore.getAvailableFeatures().mapNotNull { it.availability }
        val result = ArrayList<ExperienceAvailability>()
        for (availability in availabilities) {
            if (supportedPlugins.any { it.id == availability.experience.experienceId }) {
                result.add(availability)
            }
        }
        return result
    }

    override fun h() {
        throw UnsupportedOperationException()
    }

    override fun i(id: Int, type: Int): l3.F_2 {
        throw UnsupportedOperationException()
    }

    suspend fun createExperienceFragment(event: ExperienceEvent, fragmentManager: FragmentManager, showPlugins: Boolean): Fragment {
        val controller = ExperienceKit.controller
        val services = getConfigSettings()
        // The store id skips the restriction checks below. openStartingPoint still throws when the
        // store itself is not paid.
        if (event.experienceId == FeatureId.STORE.id) {
            val content = controller.openStartingPoint(showPlugins, fragmentManager)
            val storeFragment = StoreContainerFragment()
            storeFragment.content = content
            return storeFragment
        }
        controller.getStateHolder()

        var experience = findExperience(services, event)
        // When setup is required, the setup launcher runs and the experience is looked up again,
        // so the checks below see its details after setup.
        if (experience.details.requiresSetup) {
            controller.getConfigSettings().setupLauncher.launch(fragmentManager)
            experience = findExperience(services, event)
        }
        val isUnlocked = Carrier.isUnlocked(experience.details.status)
        val isRestricted = !AppKitCore.requireCore().isConnected ||
            AppKitCore.getEntitlements().lockedIds.contains(event.experienceId)
        // The store is shown only when access is restricted and the status is not unlocked.
        // Restricted means the core is disconnected or the id is in lockedIds. For example, a
        // disconnected device with an unlocked status still gets the plugin UI.
        if (isRestricted && !isUnlocked) {
            return createStoreFragment(event, fragmentManager, showPlugins)
        }
        controller.getStateHolder()

        val plugin = controller.getConfigSettings().integrator.plugins
            .firstOrNull { it.id == event.experienceId || it.aliases.contains(event.experienceId) }
        // A plugin that is missing although the experience exists is reported and thrown the same
        // way findExperience does it.
        if (plugin == null) {
            AppKitCore.reportError(ExperienceUnavailableError(event.experienceId))
            throw IllegalStateException("Experience is not available: " + event.experienceId)
        }

        val fragment: Fragment
        try {
            fragment = when (plugin.type) {
                0 -> (plugin.delegate as InternalPlugin).getUI()
                else -> (plugin.delegate as ExternalPlugin).getUI()
            } as Fragment
        } catch (e: ExperienceNotPurchasedException) {
            return createStoreFragment(event, fragmentManager, showPlugins)
        }

        val trackerFactory = controller.getConfigSettings().trackerFactory
        val observer = ExperienceLifecycleObserver(
            trackerFactory.scope,
            trackerFactory.analytics,
            trackerFactory.storeFragmentFactory,
            trackerFactory.experienceTracker,
            trackerFactory.sessionRecorder,
            plugin,
            fragment,
            showPlugins
        )
        // Shortcuts and store fragments are returned without the lifecycle observer, so they are
        // not tracked.
        if (!setOf(FeatureId.SHORTCUTS.id, FeatureId.STORE.id).contains(plugin.id)) {
            fragment.lifecycle.addObserver(observer)
        }
        return fragment
    }

    override fun mimiRequiresUpdate(message: String) {
        Logger2.debug("PSMimi | Update required: " + message)
    }

    /**
     * getStateHolder creates the AppContainer when it is missing, so before initialize this throws
     * instead of returning null.
     */
    fun getConfigSettings(): ServiceContainer = getStateHolder().settingsStore ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    fun module() = this
    fun repository(): app.experiences.integrator.ExperiencesIntegrator = getConfigSettings().integrator

    /**
     * Only initHearingModes sets config here, so this throws until it has run.
     */
    fun requireCalibrationModel(): ExperienceBundle = getCalibrationHolder().config ?: throw IllegalStateException("Not initialized! Call initialize() first")

    fun requireSettings(): SettingsBundle = getSettingsHolder().settings ?: throw IllegalStateException("Not initialized! Call initialize() first")

    /**
     * Returns the shared AppContainer.instance, or creates and stores one and sets the logger tag.
     * The inner check repeats the outer one under the same lock on this controller.
     */
    fun getStateHolder(): AppContainer {
        synchronized(this) {
            AppContainer.instance?.let { return it }
            synchronized(this) {
                AppContainer.instance?.let { return it }
                val created = AppContainer()
                AppContainer.instance = created
                Logger2.impl.tag = AppContainer::class.java.simpleName
                return created
            }
        }
    }

    /**
     * Same create-once pattern as getStateHolder, for the shared CalibrationHolder.instance.
     */
    fun getCalibrationHolder(): CalibrationHolder {
        synchronized(this) {
            CalibrationHolder.instance?.let { return it }
            synchronized(this) {
                CalibrationHolder.instance?.let { return it }
                val created = CalibrationHolder()
                CalibrationHolder.instance = created
                return created
            }
        }
    }

    override fun s(seekMap: l3.w_2) {
        throw UnsupportedOperationException()
    }

    /**
     * Same create-once pattern as getStateHolder, for the shared SettingsHolder.instance.
     */
    fun getSettingsHolder(): SettingsHolder {
        synchronized(this) {
            SettingsHolder.instance?.let { return it }
            synchronized(this) {
                SettingsHolder.instance?.let { return it }
                val created = SettingsHolder()
                SettingsHolder.instance = created
                return created
            }
        }
    }

    suspend fun openStartingPoint(
        showPlugins: Boolean,
        fragmentManager: FragmentManager
    ): Fragment {
        // The store must be paid before anything else runs. Then the preload restarts and the
        // paywall fragment is registered with PurchaseSessionHolder before it is returned.
        if (!isStorePurchased()) {
            throw IllegalStateException("Experience is not available: " + FeatureId.STORE.id)
        }
        val storeFactory = getConfigSettings().storeFragmentFactory
        PurchaseSessionHolder.restartPreload(false)
        val navigator = PaywallDetailFragment2()
        val fragmentArgs = Bundle()
        fragmentArgs.putParcelable("arg_starting_point", StartingPoint)
        navigator.arguments = fragmentArgs
        PurchaseSessionHolder.instance().fragment = navigator

        val tracking = storeFactory.trackingDependencies
        // The events handler observer is always added. The navigation observer, which gets the
        // fragment manager, is added only when showPlugins is set.
        navigator.lifecycle.addObserver(ExperienceEventsHandler(tracking.scope, tracking.analytics, navigator))
        if (showPlugins) {
            val navigation = storeFactory.navigationDependencies
            navigator.lifecycle.addObserver(
                androidx.lifecycle.f0_2(navigation.scope, navigation.analytics, navigation.eventBus, navigator, null, fragmentManager)
            )
        }
        return navigator
    }

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun createFragment(): Any {
        return when (kind) {
            // Kind 15 builds the hearing modes screen, and any other kind builds settings.
            // requirePurchase runs first, so if it throws, no fragment is created.
            15 -> {
                AppKitCore.requirePurchase(HearingModesExperience.id)
                HearingModesFragment()
            }
            else -> {
                AppKitCore.requirePurchase(SettingsExperience.id)
                SettingsFragment()
            }
        }
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun initHearingModes() {
        val calibrationHolder = getCalibrationHolder()
        // A missing capability, or one that is not a HearingModesFeature, throws
        // ExperienceNotHardwareSupportedException before the holder is changed.
        val hearingModes = AppKitCore.getDevice().capabilities[HearingModesFeature::class.java] as? HearingModesFeature
            ?: throw ExperienceNotHardwareSupportedException("Hearing Modes is not supported!", HearingModesExperience.id)
        calibrationHolder.model = hearingModes
        // An existing config is kept, so calling this again only replaces the model.
        if (calibrationHolder.config == null) {
            calibrationHolder.config = ExperienceBundle(4)
        }

        if (AppKitCore.getDevice().capabilities[HearingModesFeature::class.java] as? HearingModesFeature != null) {
            CalibrationHolder.controller.initGestureCalibration()
        }
        // The flag is set last, so anything watching it sees the model and config already in
        // place.
        CalibrationHolder.isInitialized.value = true
    }

    suspend fun initialize(config: AppKitConfig, appContext: Context) {
        val controller = ExperienceKit.controller
        // The guard is AppContainer.instance, which getStateHolder also creates. initialize
        // therefore proceeds only if no getStateHolder call has happened yet.
        if (AppContainer.instance != null) {
            Logger2.info("Rentenia Experience already initialized")
            return
        }

        Logger2.info("RenteniaAppKit | Initializing version: 1.8.2-rc02 (235ff3e)")

        val stateHolder = getStateHolder()
        // settingsStore must be set here, before any getConfigSettings call below.
        stateHolder.settingsStore = ServiceContainer()
        CoreModule().register()
        VoiceModule().register()
        SoundModule().register()
        ExperiencesModule.register()
        for (ixmeLin in VoicePacks.all) {
            // Each pack is appended in turn. When the manager is already initialized, a load is
            // launched for every pack, so N packs start N loads.
            IxmeLinManager.voicePacks = IxmeLinManager.voicePacks + ixmeLin
            if (IxmeLinManager.isInitialized) {
                IxmeLinManager.getInstance().scope.launch {
                    IxmeLinManager.getInstance().loadVoicePacks()
                }
            }
        }

        // The dev environment is rejected when the version string contains neither "rc"
        // (case-sensitive) nor "snapshot" (any case).
        val isReleaseBuild = !"1.8.2-rc02".contains("rc", ignoreCase = false) &&
            !"1.8.2-rc02".contains("snapshot", ignoreCase = true)
        val environment = config.environment
        if (environment == Environment.DEV && isReleaseBuild) {
            throw IllegalArgumentException("Dev environment is not allowed in release builds !!!")
        }
        val logLevel = config.logLevel
        val coreConfig = CoreConfig(config.apiKey, environment, logLevel)
        // Core settings and config are only written when no core instance exists yet. The app-kit
        // config and context below are stored either way.
        if (AppKitCore.coreInstance != null) {
            Logger2.info("Rentenia App Kit Core already initialized")
        } else {
            val core = AppKitCore.requireCore()
            LoggerImpl.logLevel = logLevel
            core.settings = CoreSettings(environment, logLevel, appContext)
            val configStore = AppKitCore.getComponents().configStore()
            configStore.config = coreConfig
        }

        controller.getConfigSettings().configHolder.config = config
        // The context is held weakly, so the holder does not keep it alive after the app releases
        // it.
        controller.getConfigSettings().contextHolder.contextRef = WeakReference(appContext)

        val integrator = controller.getConfigSettings().integrator
        Logger2.info("Integrator | setup...")
        // Upstream device events run on the io dispatcher, and each one is handled in the
        // integrator's scope.
        DeviceEventsFlow(DeviceStateFlow(AppKitCore.getDeviceFlow(), 1), 6)
            .flowOn((integrator.dispatchers as CoreDispatchers).io)
            .onEach { integrator.handleDeviceEvent(it) }
            .launchIn(integrator.scope)

        AppKitCore.requireCore().connectionListener = { ExperienceCallbacks.onConnectionChanged(it) }
        controller.getConfigSettings().integrator.experienceChanges
            .onEach { ExperienceCallbacks.onExperiencesChanged(it) }
            .launchIn(controller.getConfigSettings().scope)
        // onInitialized is launched rather than called, so it may run after initialize returns;
        // its failures go to the state holder's exceptionHandler.
        controller.getConfigSettings().scope.launch(stateHolder.exceptionHandler) {
            ExperienceCallbacks.onInitialized()
        }
        // Enabled only when the config requires a device and the core is not connected at this
        // moment.
        IxmeLinManager.properties = IxmeLinManager.properties.copy(
            isEnabled = config.requiresDevice && !AppKitCore.requireCore().isConnected
        )
    }

    suspend fun isStorePurchased(): Boolean {
        // Takes the first availability with the store id. If there is none, or its status is not
        // paid, the result is false.
        val store = AppKitCore.getFeatures()
            .mapNotNull { it.availability }
            .firstOrNull { it.experience.experienceId == FeatureId.STORE.id }

        return store != null && Carrier.isPaid(store.status)
    }

    suspend fun addExperienceFragment(event: ExperienceEvent, fragmentManager: FragmentManager, showPlugins: Boolean) {
        // The fragment is built before the duplicate check, so when a duplicate exists it is
        // created and then dropped.
        val fragment = createExperienceFragment(event, fragmentManager, showPlugins)
        // Pending transactions run first, so fragments already reflects earlier commits when the
        // tag is checked.
        fragmentManager.executePendingTransactions()
        fragmentManager.commit {
            setReorderingAllowed(true)
            // Tags are experience ids, so a second open of the same id only logs a warning and
            // adds nothing to the back stack.
            if (fragmentManager.fragments.any { event.experienceId == it.tag }) {
                Logger2.warn("Fragment already added: " + event.experienceId)
            } else {
                add(fragment, event.experienceId)
                addToBackStack(event.experienceId)
            }
        }
    }

}
