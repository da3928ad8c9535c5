package app.di12

import app.appkit2.DeviceLinks
import app.appkit2.Experience
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PayableProductState
import app.rentenia.mi.initAppSession
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import dispatcherimpl.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The app kit as the app sees it: the registry of its services, the capabilities of the connected
 * device, the features (experiences) it offers, the events the app dispatches to it and the
 * analytics events it records. One shared instance serves every screen.
 */
class AudioModel {

    /** Services of the kit, looked up by class. */
    val registry = ServiceRegistry()

    private val deviceRegistry = ServiceRegistry()

    /** Capabilities and controls of the connected device, looked up by class. */
    val device: ServiceRegistry
        @JvmName("deviceRegistry") get() = deviceRegistry

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** Events dispatched to the kit (navigation requests, errors, permission results...). */
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    private val analytics = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 64)

    /** Analytics events recorded by the app. */
    val analyticsFlow: SharedFlow<Any> = analytics.asSharedFlow()

    private val featureList = MutableStateFlow<List<KitFeature>>(emptyList())

    /** The features known to the kit (Java: getFeaturesFlow(); getFeatures() is the current list). */
    @get:JvmName("getFeaturesFlow")
    val features: StateFlow<List<KitFeature>> = featureList.asStateFlow()

    /** The kit's plugins as last provided; empty until a provider sets them. */
    val pluginObjects = MutableStateFlow<List<app.plugins.PluginObject>>(emptyList())

    /** The plugin list as a flow (SyncCollectorRunner maps each list to experiences). */
    fun stepper(): StateFlow<List<app.plugins.PluginObject>> = pluginObjects.asStateFlow()

    /** Screen last reported by trackScreen; null after resetScreen. */
    @Volatile
    var currentScreen: Any? = null
        private set

    /** Feature level of the kit; 6 and above means shortcuts are supported. */
    @Volatile
    var featureLevel: Float = 0f

    /** Links of the connected device (support pages, privacy policy...), once loaded. */
    @Volatile
    var deviceLinks: DeviceLinks? = null

    private val kitComponent = KitComponent(this)

    /** The kit's use cases. */
    val component: KitComponent
        @JvmName("component") get() = kitComponent

    /** Where the connected headset's manifest comes from; the app sets it once it is built. */
    @Volatile
    var manifestSource: ManifestSource? = null

    /**
     * The default (equalizer) manifest of the connected headset; with [forceRefresh] a cached copy
     * is taken first. Fails while no manifest source is set.
     */
    suspend fun fetchManifest(forceRefresh: Boolean): com.rentenia.sdk.appkitcore.domain.dto.Manifest {
        val source = manifestSource ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
        return source.getManifest(forceRefresh)
    }

    /**
     * Re-reads the experience config into the features ([applyExperiences]: the config cached by the
     * kit's experiences use case, fetched again with [force] or while none is cached), then
     * re-fetches the connected headset's manifest (the cached copy first with [force]).
     */
    suspend fun refresh(force: Boolean) {
        try {
            val experiences = app.injection.Injector.container.provideExperiencesUseCase
            applyExperiences(if (force) experiences.provideExperiences() else experiences.getCachedExperiences())
        } finally {
            fetchManifest(force)
        }
    }

    /**
     * Hands each feature the experience of its bundle, the one whose experience type is the feature's
     * id ([app.plugins.PluginObject.toModel], with the bundle's product state; a sub-feature's bundle,
     * such as the extended assistant's, is not its feature's; a feature that no bundle names carries
     * none), then publishes the experiences the config resolved ([pluginObjects]) and the features
     * ([features], new entries: the voice configuration is re-applied when they change).
     */
    fun applyExperiences(plugins: List<app.plugins.PluginObject>) {
        val models = plugins.mapNotNull { plugin -> plugin.toModel()?.let { it.type.id to it } }.toMap()
        featureList.value.forEach { it.experience = models[it.id] }
        pluginObjects.value = plugins
        featureList.value = featureList.value.map { KitFeature(it.id, it.experience, it.enabled) }
    }

    /**
     * Re-reads the kit's state (the connected headset's manifest, cached copy first) after a bind;
     * before the manifest source is set there is nothing to re-read.
     */
    suspend fun refreshState() {
        if (manifestSource != null) refresh(false)
    }

    fun getComponent(): KitComponent = kitComponent

    /** The kit's experience part (its experiences state); ExperienceEventsHandler reads it. */
    val experienceComponent = ExperienceComponent()

    // ---- events ----

    fun dispatchEvent(event: Any) {
        events.tryEmit(event)
    }

    fun dispatch(event: Any) = dispatchEvent(event)

    fun post(event: Any) = dispatchEvent(event)

    fun send(event: Any) = dispatchEvent(event)

    fun handle(event: Any) = dispatchEvent(event)

    /** Requests navigation to [destination] (dispatched to the kit like the other events). */
    fun open(destination: Any) = dispatchEvent(destination)

    // ---- analytics ----

    fun registerObserver(event: Any) {
        analytics.tryEmit(event)
    }

    fun track(event: Any) = registerObserver(event)

    fun trackEvent(event: Any) = registerObserver(event)

    fun trackAnalytics(event: Any) = registerObserver(event)

    /** Records the upgrade and dispatches it to the kit, whose ExperienceEventsHandler opens the feature's paywall. */
    fun trackUpgradeExperience(event: Any) = registerObserver(event).also { dispatchEvent(event) }

    fun logEvent(event: Any) = registerObserver(event)

    fun trackScreen(screen: Any) {
        currentScreen = screen
        analytics.tryEmit(screen)
    }

    /** Records a screen view ([trackScreen] under the name the account sheet uses). */
    fun logScreen(screen: Any) = trackScreen(screen)

    fun resetScreen() {
        currentScreen = null
    }

    // ---- services and device ----

    /** The kit's plugins, looked up by class; the same registry as its services. */
    val pluginRegistry: ServiceRegistry get() = registry

    /** The kit's account and settings access. */
    fun getConfig(): AppServices = AppServices

    /** The same account and settings access, as the paywall's load step reads it (its auth token). */
    val repository: AppServices get() = AppServices

    private val coroutineDispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()

    /** The coroutine dispatchers the kit's work runs on. */
    fun dispatchers(): CoroutineDispatchers = coroutineDispatchers

    fun registry(): ServiceRegistry = registry

    fun services(): ServiceRegistry = registry

    fun serviceRegistry(): ServiceRegistry = registry

    fun getServiceRegistry(): ServiceRegistry = registry

    fun getDevice(): ServiceRegistry = deviceRegistry

    fun currentDevice(): ServiceRegistry = deviceRegistry

    fun current(): ServiceRegistry = deviceRegistry

    fun get(): ServiceRegistry = deviceRegistry

    // ---- features ----

    /** Adds the feature, or replaces the one with the same id. */
    /**
     * Binds the connected headset's device (details and capabilities) to the kit; a device
     * already bound stays in place, and the call is only logged.
     */
    suspend fun bindDevice(device: app.capability.CapabilityFallback) {
        bindDeviceOnly(device)
        // The manifest refresh (app.rentenia.mi.DeviceBinder's) runs beside the bind and does not delay it; its errors are only logged.
        // Once it has read the purchases, the integrator sets up the bound device's features and the app session runs, as DeviceBinder ends a bind.
        val bind = app.rentenia.mi.KitBind.controller
        bind.state().job = scope.launch(bind.state().coroutineContext) { app.rentenia.mi.refreshManifestOnBind(); bind.module().repository().initialize(); initAppSession() }
        // The bind step's firmware check (app.rentenia.mi.DeviceBinder), once the kit's start has set the checker.
        component.updateChecker?.let { app.rentenia.mi.checkFirmwareOnBind(it) }
    }

    /**
     * The bind itself (device, capabilities, touch plugin, data source), without the manifest refresh
     * and the firmware check: app.rentenia.mi.deviceBinder runs those steps itself around it.
     */
    suspend fun bindDeviceOnly(device: app.capability.CapabilityFallback) {
        if (!ble.DeviceBleManager.bind(device)) app.logging.Logger2.instance.debug("Device already bound")
        ble.DeviceBleManager.getInstance().capabilities.let { deviceRegistry.clear(); deviceRegistry.services.putAll(it) }
        app.hardware.HeadsetTouchControlPlugin.register(this)
        deviceDataSource.database = ble.DeviceBleManager.getInstance()
        // The bound headset's unique id (its DeviceConnection's connect); DeviceBleManager.unbind clears it.
        app.di.AppContainerHolder.instance.setCurrentDeviceId(ble.DeviceBleManager.getInstance().device.connect().toString())
    }

    /**
     * The bound device as the kit's data sources read it (app.manifest.ManifestRepository,
     * app.manifest.DeviceHolder); set by [bindDevice].
     */
    val deviceDataSource = app.auth.DatabaseHolder()

    /** The bound device (see [bindDevice]), as the voice-command analytics reads its details; throws while none is bound. */
    fun appKitProvider(): app.capability.CapabilityFallback = ble.DeviceBleManager.getInstance()

    /** The kit's own scope, for the work it starts itself (the manifest refresh at bind), on the I/O dispatcher. */
    val scope: kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + coroutineDispatchers.io)

    fun registerFeature(feature: KitFeature) {
        featureList.value = featureList.value.filter { it.id != feature.id } + feature
    }

    fun removeFeature(id: String) {
        featureList.value = featureList.value.filter { it.id != id }
    }

    fun getExperiences(): List<KitFeature> = featureList.value

    /** True once the kit has been marked connected (app.rentenia.mi.storeWarmUp, before it reads the experiences). */
    var isConnected: Boolean = false
        private set

    /** Marks the kit connected; storeWarmUp calls it on each cross-selling emission of the app session. */
    fun markConnected() {
        isConnected = true
    }

    /** Clears the mark of [markConnected]; the paywall's SyncJob calls it with its app details URL, which names no more. */
    fun disconnect(url: String) {
        isConnected = false
    }

    fun experiences(): List<KitFeature> = featureList.value

    fun getFeatures(): List<KitFeature> = featureList.value

    fun loadFeatures(): List<KitFeature> = featureList.value

    fun collectFeatures(): List<KitFeature> = featureList.value

    fun getPlugins(): List<KitFeature> = featureList.value

    fun getEnabledFeatures(): List<KitFeature> = featureList.value.filter { it.enabled }

    fun loadFeature(id: String): KitFeature? = featureList.value.firstOrNull { it.id == id }

    fun getVersion(): Float = featureLevel

    fun getShortcutVolume(): Float = featureLevel

    /**
     * True when the kit enables [feature] itself, or the experience config's bundle of [group] allows
     * it: its upgrade's policy for it is ALLOW (ExperienceConfigMapper allows every feature it names
     * no policy for; the merged hearing-modes bundle sets ANC and transparency).
     */
    fun updateSetting(group: FeatureId, feature: FeatureId): Boolean =
        getEnabledFeatures().any { it.id == feature.id } || pluginObjects.value.firstOrNull { it.bundle.upgrade.id == group.id }?.bundle?.upgrade?.policies.orEmpty()
            .any { it.experienceType.id == feature.id && it.policy == app.plugins.PermissionMode.ALLOW }

    fun getRecommendations(): DeviceLinks? = deviceLinks

    /**
     * The id of the bound headset (the key under which its shortcuts and experience order are
     * stored); see app.di.AppContainerHolder.
     */
    fun getPlaybackState(): String = app.di.AppContainerHolder.instance.getCurrentPlaybackState()

    /** The bound headset's id, or null while none is bound. */
    fun blePort(): String? = app.di.AppContainerHolder.instance.currentDeviceId.value

    /** Whether the experience is owned: free ones always are, payable ones once bought. */
    fun isPurchased(experience: Experience?): Boolean = when (val status = experience?.status) {
        is FreeProductState -> true
        is PayableProductState -> status.isBought
        else -> false
    }

    /** The experiences the config resolved ([pluginObjects], sub-features' too), owned or not (the assistant sheet reads them). */
    fun getActiveFeatures(): List<Experience> = pluginObjects.value.mapNotNull { it.toModel() }

    /** Throws ExperienceNotPurchasedException unless the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    fun ensureExperiencePurchased(id: String): Boolean {
        val feature = loadFeature(id)
        // An audio app or play feature that the experience config lists as bought (PurchasedExperiencesStore) counts as bought.
        if (feature == null || !(isPurchased(feature.toModel()) || id in app.experiences.integrator.PurchasedExperiencesStore.readPurchasedIds(true))) {
            throw ExperienceNotPurchasedException("Experience is not purchased!")
        }
        return true
    }

    /** Waits until the feature is known, then checks that it is owned. */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun awaitFeature(id: String): KitFeature {
        val feature = featureList.map { list -> list.firstOrNull { it.id == id } }.filterNotNull().first()
        ensureExperiencePurchased(id)
        return feature
    }

    /**
     * Whether the app runs in guest mode (without a headset of its own); off until guest mode is
     * entered. While on, device shortcuts and voice control stay restricted.
     */
    @Volatile
    var isGuestMode: Boolean = false

    /** Whether device shortcuts and actions are restricted: in guest mode. */
    val isRestricted: Boolean get() = isGuestMode

    /** Whether the shortcuts are disabled: while restricted. */
    val isDisabled: Boolean get() = isRestricted

    /** Whether the shortcuts are enabled: while not disabled. */
    val shortcutsEnabled: Boolean get() = !isDisabled

    /** The kit's settings (this model). */
    fun getSettings(): AudioModel = this

    /** Experience ids the integrator leaves out of the experience list; none unless it sets them. */
    @Volatile
    var excludedIds: List<String> = emptyList()

    /**
     * Whether the assistant checks the RECORD_AUDIO permission before it records (coroutine/
     * LunaAudioSessionManager); on unless the integrator turns the check off.
     */
    @Volatile
    var checkRecordPermission: Boolean = true

    /** The integrator's config state; app.plugins.ConfigLoadedState once its config is loaded. */
    val configState = MutableStateFlow<Any?>(null)

    /** The kit's state (this model). */
    fun getSingleton(): AudioModel = this

    /** The kit's state (this model), as Kotlin callers read it. */
    val singleton: AudioModel @JvmName("singletonState") get() = this

    /** The signed-in user's state (this model: isGuestMode). */
    fun currentUser(): AudioModel = this

    /** Whether the app runs in guest mode (see isGuestMode). */
    val guestMode: Boolean get() = isGuestMode

    /** The kit itself, as the lazily provided shared instance (commands.CommandSupplier 19/26). */
    fun provide(): AudioModel = this

    companion object {
        @JvmField
        val instance = AudioModel()
    }
}
