/*
 * Groups several small adapters, a JSON settings parser and the setup of per-feature dependency
 * graphs behind one class. Most interface members return fixed values; only convertInput depends
 * on mode. Companion helpers build CommandSource bounds and file paths, classify emails, and look
 * up per-feature registries that throw until filled. setUpFeature registers a QuariDexFeature in a
 * shared map, builds its FeatureComponent and the graph stored as its audioModel, then loads the
 * manifest; getFeatureComponent succeeds only after that. enableQuaroRen checks the device and
 * creates the state machine on the shared ExperienceSession, which getCore requires.
 */
package app.synozo

import android.content.Context
import app.adapter.DelegatingAdapter
import app.appkit.AppKitHolder
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.auth3.BatteryPredictor
import app.callback.Callback
import app.collections.Collections2
import app.command2.CommandSource
import app.convert.Converter
import app.coroutine.resume.UiCacheHolder
import app.coroutines.md.Luna
import app.crosssell6.MuteFragment
import app.di11.FeatureComponent
import app.di12.AppContainer
import app.dispatch3.MultiTypeHolder
import app.events.EventHolder
import app.io.DataBuffer
import app.io.FilePath
import app.json.DataHandler2
import app.logging.Logger2
import app.media2.MediaSessionHolder
import app.miniplayer.CreateAndSetMiniPlayerFragmentIfNeededUseCase
import app.miniplayer.MiniPlayerFragmentUpdater
import app.observe.MgrListenerAdapter
import app.observe.Observer
import app.playback.session.MediaSessionRepository
import app.quaridex.cache.RenteniaAppKitRepository
import app.quaridex.cache.QuariDexManifestRepository
import app.evrenor.QuaridexNotifier
import app.evrenor.WebViewBridgeHolder
import app.zalviria.QuariDexFeature
import app.pool.EmailPattern
import app.range.RangeProvider
import app.sheet.SheetEvent
import app.sheet.SheetState
import app.sheet.input.SheetInput
import app.sheet.state.SheetDetail
import app.sheet.state.SheetFragment
import app.sink.Sink
import app.state3.ConfigState
import app.state3.FeatureFlags
import app.state3.StateSnapshot
import app.streaming3.StreamingPlaybackBox
import app.streaming3.StreamingPlaybackCarrier
import app.streaming3.StreamingPlaybackDelegate
import app.streaming3.StreamingPlaybackHolder
import app.streaming3.StreamingPlaybackSource
import app.timeline.PathFactory
import upgrade.UpgradeStateMachine
import app.utils.StringUtils
import app.validate.Validator
import analytics3.AnalyticsTracker
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import com.google.android.gms.internal.measurement.d1_2
import control.CommandController
import control.ControlAction
import experience2.ExperienceDefaults
import experience2.ExperienceSession
import org.json.JSONObject
import quaridex.data.DropLatestChannels
import java.io.File
import java.util.Locale
import voicecontrol.factory.RepositoryHolder

/**
 * mode is read only by convertInput; every other member behaves the same for all modes.
 */
class QuariDexManager(@JvmField val mode: Int) : ValueSource, DataHandler2, Converter, MgrListenerAdapter, RangeProvider, Validator, Sink {

    /**
     * Identity conversion: the input is returned unchanged, e.g. 42 gives 42.
     */
    override fun convert(value: Long): Long = value

    /**
     * Attaching is a no-op; observer and flag are ignored.
     */
    override fun attach(observer: Observer, flag: Boolean) {
    }

    override fun isValid(value: Float): Boolean = throw IllegalStateException("not implemented")

    /**
     * Each call returns a new empty mutable list, so callers never share state through it.
     */
    override fun create(): Any = ArrayList<Any>()

    override fun getHolder(): app.signals.SourceHolder = throw IllegalStateException("not implemented")

    /**
     * Rejects every value, independent of the fixed 0 to 1 range below.
     */
    override fun isAllowed(value: Float): Boolean = false

    /**
     * Mode 13 takes the code from a SheetState's fragment and falls back to 7; every other mode
     * takes it from a SheetEvent's detail and falls back to 1, e.g. mode 13 given a SheetEvent
     * yields 7.
     */
    override fun convertInput(input: SheetInput): Any = when (mode) {
        13 -> {
            // A fragment that is not a SheetFragment makes this cast throw instead of falling
            // back.
            if (input is SheetState) (input.fragment as SheetFragment).code else 7
        }

        else -> {
            if (input is SheetEvent) (input.detail as SheetDetail).code else 1
        }
    }

    override fun getMinimum(): Float = 0.0f

    override fun getMaximum(): Float = 1.0f

    override fun isEmpty(): Boolean = true

    /**
     * fabric, app, app.status, fabric.bundle_id, fabric.org_id and features are read with get
     * methods, so a missing key throws JSONException and no snapshot is built.
     */
    override fun parseSettings(request: BatteryPredictor, json: JSONObject): StateSnapshot {
        json.optInt("settings_version", 0)
        val cacheDurationSeconds = json.optInt("cache_duration", 3600)

        val fabricJson = json.getJSONObject("fabric")
        val appJson = json.getJSONObject("app")

        val appStatus = appJson.getString("status")
        // Only the exact status "new" counts; any other value, including different case, is false.
        val isActivated = "new" == appStatus

        // A missing bundle_id or org_id makes getString throw here, so parsing fails at this
        // point.
        fabricJson.getString("bundle_id")
        fabricJson.getString("org_id")

        val locale = if (!isActivated) {
            Locale.US
        } else {
            Locale.US
        }

        val updateRequired = appJson.optBoolean("update_required", false)
        val reportUploadVariant = appJson.optInt("report_upload_variant", 0)
        val nativeReportUploadVariant = appJson.optInt("native_report_upload_variant", 0)

        val configState = ConfigState()

        val callback = Callback(8)

        val features = json.getJSONObject("features")
        // Absent flags default to collecting reports but not ANRs.
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)

        val featureFlags = FeatureFlags(collectReports, collectAnrs)

        // An explicit expires_at is used as given; otherwise the expiry is now plus cache_duration
        // seconds in milliseconds. For example, with both keys absent it is 3600 × 1000 =
        // 3,600,000 ms, one hour from now.
        val expiresAt: Long = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }

        return StateSnapshot(expiresAt, configState, callback, featureFlags)
    }

    override fun shouldHandle(observer: Observer): Boolean = false

    companion object {
        /**
         * Unlike createWithBounds, both bounds are fixed constants rather than computed from
         * arguments, and the list is passed unchanged.
         */
        @JvmStatic
        fun createFromList(bundles: List<*>): CommandSource {
            // Start packs two zero floats, end packs two infinite floats
            return CommandSource(0, 0L, 9187343241974906880L, bundles)
        }

        /**
         * With the defaults, the minimum packs to 0 and the maximum carries the bits of positive
         * infinity in its low half.
         */
        @JvmStatic
        fun createWithBounds(bundles: List<*>, minParticles: Float = 0.0f, maxParticles: Float = Float.POSITIVE_INFINITY): CommandSource {
            // Each bound packs a zero float in the high half and the value in the low half
            val minParticlesBits = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(minParticles).toLong() and 0xffffffffL)
            val maxParticlesBits = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(maxParticles).toLong() and 0xffffffffL)
            return CommandSource(0, minParticlesBits, maxParticlesBits, bundles)
        }

        /**
         * The match ignores case, so "A.CLASS" and "b.Class" both return false.
         */
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            return !path.getPath().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun getFeatureComponent(featureId: String): FeatureComponent {
            // requireQuariDex throws first if the id was never registered; a registered feature
            // still has no component until setUpFeature finishes for it.
            requireQuariDex(featureId).featureComponent?.let {
                return it
            }
            throw IllegalStateException("PLK | QuariDex | FrameworkModule is not initialized! Call setupDI first.")
        }

        @JvmStatic
        fun fromString(str: String, normalize: Boolean): FilePath {
            // The string is written as UTF-8 into the buffer so PathFactory can parse it, with
            // normalize passed through.
            val buffer = DataBuffer()
            buffer.writeUtf8(str)
            return PathFactory.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            // File paths are taken as they are, never normalized.
            return Companion.fromString(file.toString(), false)
        }

        @JvmStatic
        fun requireLuna(featureId: String): Luna {
            // Lookup only; this method never creates a missing Luna instance.
            Luna.instances[featureId]?.let {
                return it
            }
            throw IllegalStateException(ai.onnxruntime.a_2.o("LNA | Luna | Luna for ", featureId, " not initialized!"))
        }

        @JvmStatic
        fun requireQuariDex(featureId: String): QuariDexFeature {
            // The registry is filled by setUpFeature, so this throws for any id that has not gone
            // through it.
            QuariDexFeature.instances[featureId]?.let {
                return it
            }
            throw IllegalStateException(ai.onnxruntime.a_2.o("PLK | QuariDex | QuariDex for ", featureId, " not initialized!"))
        }

        @JvmStatic
        fun classifyEmail(emailInput: String): Collections2 {
            // matches() requires the whole string to fit the pattern, and both results are shared
            // instances rather than new objects.
            return if (EmailPattern.pattern.matcher(emailInput).matches()) {
                EmailValidationResult.instance
            } else {
                EmailInvalid.instance
            }
        }
    }

    /**
     * The state machine is only assigned by enableQuaroRen, so this throws until that has
     * succeeded.
     */
    fun getCore(): UpgradeStateMachine =
        getInstance().stateMachine
            ?: throw IllegalStateException("Not initialized! Call initialize() first")

    /**
     * The session is created lazily, and creation happens while holding a lock shared by all
     * managers.
     */
    fun getInstance(): ExperienceSession {
        synchronized(this) {
            ExperienceSession.instance?.let {
                return it
            }
            // The second check under the class-wide lock ensures that two managers racing from
            // different instances still create only one session.
            synchronized(QuariDexManager::class.java) {
                ExperienceSession.instance?.let {
                    return it
                }
                val newInstance = ExperienceSession()
                ExperienceSession.instance = newInstance
                return newInstance
            }
        }
    }

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun checkExperiencePurchased(): MuteFragment {
        val rentaNex = AppContainer.rentaNex
        val featureId = ExperienceDefaults.defaultMuteMode.id
        // Control reaches the MuteFragment only if checkPurchased returns normally, and each
        // success yields a new fragment.
        rentaNex.checkPurchased(featureId)
        return MuteFragment()
    }

    suspend fun setUpFeature(
        context: Context,
        featureId: String,
        environment: Environment2,
        logLevel: LogLevel
    ): QuariDexFeature {
        val instances = QuariDexFeature.instances
        // A feature already in the map is returned at once, without re-entering DI setup.
        instances[featureId]?.let {
            return it
        }
        // Under this manager's lock, the map is checked again so that a single feature per id is
        // created and stored.
        val feature = synchronized(this) {
            instances[featureId]
                ?: QuariDexFeature(featureId, environment, logLevel).also {
                    instances.put(featureId, it)
                }
        }

        // The feature is re-read from the map; if the entry is gone, the registered feature is
        // returned without setup.
        val quariDexFeature = instances[featureId] ?: return feature
        val logger = Logger2.instance
        val id = quariDexFeature.featureId
        logger.info("PLK | QuariDex | Setting up DI for featureId: " + id)
        // Locking on the feature ensures that concurrent callers build its graph only once.
        synchronized(quariDexFeature) {
        // Setup is skipped only when both the component and the model exist; if only one is set,
        // both are rebuilt.
        if (quariDexFeature.featureComponent != null && quariDexFeature.audioModel != null) {
            logger.warn("PLK | QuariDex | DI already set up for featureId: " + id)
            return feature
        }

        val featureComponent = FeatureComponent(
            context,
            quariDexFeature.routes,
            quariDexFeature.events,
            id
        )
        val coroutineDispatchers = featureComponent.sessionStore
        val delegatingAdapter = DelegatingAdapter(featureComponent.retrofitHolder.analyticsApi as QuariDexManifestRepository)
        val miniPlayerUpdaterAnalytics = MiniPlayerFragmentUpdater(featureComponent.analyticsRepository, 2)
        val narrationScope = d1_2(WebViewBridgeHolder(featureComponent.sessionRepository, 1), featureComponent.analyticsRepository)
        val quaridexNotifier = QuaridexNotifier(featureComponent.sessionRepository)
        val eventHolder = EventHolder(featureComponent.remoteDataSource as DropLatestChannels, 1)
        val repositoryHolder = featureComponent.dataComponent.repositoryHolder as RepositoryHolder
        // Both holders wrap the same repository and differ only in their integer argument.
        val appKitHolder1 = AppKitHolder(featureComponent.databaseHolder.valueLazy.value as RenteniaAppKitRepository, 0)
        val appKitHolder2 = AppKitHolder(featureComponent.databaseHolder.valueLazy.value as RenteniaAppKitRepository, 1)
        val uiCacheHolder = UiCacheHolder(featureComponent.analyticsRepository)
        val multiTypeHolder = MultiTypeHolder(featureComponent.sessionRepository, featureComponent.trackCache)
        val miniPlayerUpdater7 = MiniPlayerFragmentUpdater(featureComponent.analyticsRepository, 7)
        val mediaSessionHolder = MediaSessionHolder(featureComponent.notificationController as MediaSessionRepository)
        val miniPlayerUpdater1 = MiniPlayerFragmentUpdater(featureComponent.analyticsRepository, 1)
        val miniPlayerUpdater0 = MiniPlayerFragmentUpdater(featureComponent.analyticsRepository, 0)
        val networkComponent = featureComponent.networkComponent
        val playbackHolder = networkComponent.streamingPlaybackHolder as StreamingPlaybackHolder
        val streamingPlaybackSource = networkComponent.streamingPlaybackSource as StreamingPlaybackSource
        val streamingPlaybackDelegate = networkComponent.streamingPlaybackDelegate as StreamingPlaybackDelegate
        val streamingPlaybackBox = networkComponent.streamingPlaybackBox as StreamingPlaybackBox
        val streamingPlaybackCarrier = networkComponent.streamingPlaybackCarrier as StreamingPlaybackCarrier
        val delegatingAdapter2 = DelegatingAdapter(featureComponent.notificationController as MediaSessionRepository)
        val savedShortcutConfigNotifier = featureComponent.eventTracker
        val delegatingAdapter3 = DelegatingAdapter(networkComponent.sessionTokenManager)
        val miniPlayerUpdater5 = MiniPlayerFragmentUpdater(featureComponent.analyticsRepository, 5)
        val createMiniPlayerUseCase = featureComponent.databaseStore
        val analyticsTracker = featureComponent.analyticsHolder.serviceHolder

        // All 26 arguments are positional, and their order differs from the order the locals were
        // built in. Several are MiniPlayerFragmentUpdater values that differ only by their
        // integer, so a reordering would swap them without a compile error.
        val quariDexManager = app.zalviria.QuariDexManager(
            coroutineDispatchers,
            delegatingAdapter,
            miniPlayerUpdaterAnalytics,
            narrationScope,
            quaridexNotifier,
            miniPlayerUpdater1,
            miniPlayerUpdater0,
            eventHolder,
            repositoryHolder,
            appKitHolder1,
            appKitHolder2,
            uiCacheHolder,
            multiTypeHolder,
            miniPlayerUpdater7,
            mediaSessionHolder,
            delegatingAdapter2,
            playbackHolder,
            streamingPlaybackSource,
            streamingPlaybackDelegate,
            streamingPlaybackBox,
            streamingPlaybackCarrier,
            savedShortcutConfigNotifier,
            delegatingAdapter3,
            miniPlayerUpdater5,
            createMiniPlayerUseCase as CreateAndSetMiniPlayerFragmentIfNeededUseCase,
            analyticsTracker as AnalyticsTracker
        )

        // Both fields are assigned last, so the check above sees them set only after the whole
        // graph has been built.
        quariDexFeature.featureComponent = featureComponent
        quariDexFeature.audioModel = quariDexManager
        }
        logger.info("PLK | QuariDex | DI set up successfully for featureId: " + id)
        // The manifest is loaded outside the feature lock, and only on the path that has just
        // completed setup.
        quariDexFeature.audioModel?.loadManifest(id)
        return feature
    }

    suspend fun initialize4(context: Context, featureId: String) {
        // Logs the featureId before setup starts.
        StringUtils.logConcat("PLK | QuariDex | Initialize | QuariDex version: 0.1.4, \ncommit hash: bcd4461,\nfeatureId: ", featureId, Logger2.instance)

        val rentaNex = AppContainer.rentaNex
        val config = rentaNex.configSettings
        // The environment and log level come from the shared container, so every feature set up
        // here uses the same ones.
        val logLevel = rentaNex.component.loggerHolder.logger.level
        setUpFeature(context, featureId, config, logLevel)
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun enableQuaroRen() {
        val broker = getInstance()

        val services = AppContainer.rentaNex.device.services
        // A missing service or one of another type leads to the unsupported-hardware exception.
        val service = services.get(CommandController::class.java)
        val commandController = service as? CommandController
            ?: throw ExperienceNotHardwareSupportedException(
                "Fast Mute is not supported!",
                ExperienceDefaults.defaultMuteMode.id
            )

        // This is the ExperienceSession companion check, not the suspend method of the same name
        // in this class.
        val isAvailable = ExperienceSession.Companion.isQuaroRenAvailable()
        if (!isAvailable) {
            throw ExperienceNotHardwareSupportedException(
                "Fast Mute command is not available!",
                ExperienceDefaults.defaultMuteMode.id
            )
        }

        // The device is stored only after both checks pass, so a failed call leaves the session
        // unchanged.
        broker.device = commandController
        // An existing state machine is kept, so repeated calls never replace it.
        if (broker.stateMachine == null) {
            broker.stateMachine = UpgradeStateMachine(5)
        }

        // The purchased flag is set last, after the state machine exists, so getCore works once it
        // is true.
        ExperienceSession.purchasedState.value = true
    }

    suspend fun isQuaroRenAvailable(): Boolean {
        val rentaNex = AppContainer.rentaNex
        val device = rentaNex.device
        val services = device.services
        val service = services.get(CommandController::class.java)
        // A missing or mistyped controller reports false instead of throwing.
        val commandController = service as? CommandController ?: return false
        // The action's result is cast to Boolean, so any other result type makes this throw.
        val isAvailable = commandController.performAction(ControlAction.FAST_MUTE) as Boolean
        return isAvailable
    }
}
