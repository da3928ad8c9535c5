package app.zalviria

import app.evrenor.QuaridexNotifier
import app.evrenor.WebViewBridgeHolder
import app.evrenor.listenToWebViewEvents
import app.logging.Logger2
import app.quaridex.ui.MiniPlayerFragment
import app.quaridex.cache.ManifestFetchCoroutine
import app.quaridex.cache.RenteniaAppKitRepository
import app.quaridex.cache.UiCacheRepository
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import quaridex.data.RenteniaAppKitDataSource
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import quaridex.manifest2.QuariDexManifest
import quaridex.manifest2.QuariDexManifestConfig
import quaridex.manifest2.QuariDexManifestShortcuts
import savedshortcuts.ObserveSavedShortcutsUseCase

/**
 * The model of one play-kit feature ([QuariDexFeature.audioModel]; the role that the left-out
 * app.zalviria.QuariDexManager plays there, over the parts of [component]): it loads the
 * feature's manifest (the web UI's url, with the playback mode, goes into the UI cache), keeps
 * the values the feature reports (icon, image, shortcuts, playlists) and runs the shortcuts that
 * the headset triggers. Its jobs run in its own scope and are cancelled by the feature's destroy.
 */
class QuariDexFeatureModel(private val component: QuariDexFeatureComponent) : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, t -> Logger2.instance.errorWithCause("PLK | QuariDex | ${t.message}", t) }

    /** Null until [loadManifest] succeeds; streaming mode is read from it. */
    internal var manifest: QuariDexManifest? = null
    private var initValues: QuariDexFeatureValues? = null

    // The jobs the feature's destroy cancels; [initialize] starts the shortcut job (uiStateFlow:
    // the feature's events, as the left-out zalviria model's uiStateJob) and the one that runs the
    // web page's events (streamingEventsFlow), WebViewLoadHandler the job that hands the bridge's
    // messages to the page (shortcutsFlow, a field Java sets).
    var playbackFlow: Job? = null
    @JvmField
    var shortcutsFlow: Job? = null
    var streamingEventsFlow: Job? = null
    var uiStateFlow: Job? = null
    var playbackPositionFlow: Job? = null
    var streamingPositionFlow: Job? = null
    var miniPlayerFlow: Job? = null
    var playlistFlow: Job? = null

    internal val uiRepository = QuariDexUiRepository(component.ui.uiCacheRepository)

    /** The bridge (kind 1, as the synozo setup builds it) with the UI cache; WebViewLoadHandler reads it. */
    @JvmField
    val eventTracker = WebViewEventTracker(WebViewBridgeHolder(component.ui.webViewBridgeDataSource, 1), component.ui.uiCacheRepository)

    /** The playlist id last reported active ([onActivePlaylistUpdated]); null until one is. */
    @Volatile
    var activePlaylistId: String? = null
        private set
    internal val settingsRepository = QuariDexSettingsRepository()
    internal val observeSavedShortcutsUseCase: ObserveSavedShortcutsUseCase
        get() = ObserveSavedShortcutsUseCase(component.savedShortcutRepository)

    private val notifier = QuaridexNotifier(component.ui.webViewBridgeDataSource)
    /** The headset's hearing modes and EQ presets (the data source has no member that is read). */
    private val appKitRepository by lazy { RenteniaAppKitRepository(object : RenteniaAppKitDataSource {}) }

    /** The values read from the manifest; throws until [loadManifest] has run. */
    internal fun getQuariDexManifest(): QuariDexFeatureValues =
        initValues ?: throw IllegalStateException("QuariDexManifest is not initialized. Call initialize() first.")

    /** Keeps [playlistId] as the active playlist (AudioModelIdHandler passes each new one unchanged). */
    fun onActivePlaylistUpdated(playlistId: String) {
        activePlaylistId = playlistId
        Logger2.instance.debug("PLK | QuariDex | Active playlist updated: $playlistId")
    }

    /** Only the exact mode "streaming" selects streaming; no manifest means playback on the device. */
    fun isStreaming(): Boolean = manifest?.config?.playback?.androidMode == "streaming"

    /**
     * Fetches the manifest, keeps its values, writes the web UI's url (with `playbackMode`) to
     * the UI cache and tells the cache whether the feature streams.
     */
    internal suspend fun loadManifest(featureId: String): QuariDexManifest {
        Logger2.instance.debug("PLK | QuariDex | Loading Manifest for featureId: $featureId")
        val loaded = ManifestFetchCoroutine(component.manifestRepository.value).invoke()
        manifest = loaded
        initValues = QuariDexFeatureValues(
            iconUrl = loaded.ui.icon.url,
            imageUrl = loaded.ui.icon.url,
            name = loaded.ui.title,
            shortcuts = loaded.shortcuts,
            savedShortcuts = { component.savedShortcutRepository.cache.shortcuts.value },
        )
        updateUiUrl(loaded.ui.url, loaded.config)
        component.ui.uiCacheRepository.isStreaming = isStreaming()
        Logger2.instance.debug("PLK | QuariDex | QuariDex init values for featureId: $featureId: $initValues")
        return loaded
    }

    /** Loads the manifest if that has not happened yet, then runs each shortcut id the feature gets and each event of its web page. */
    suspend fun initialize(featureId: String) {
        if (manifest == null) loadManifest(featureId)
        uiStateFlow?.cancel()
        uiStateFlow = component.metadataCache.value.eventDataSource.stateFlow
            .onEach { id -> if (id is String) runShortcut(id) }
            .launchIn(this)
        streamingEventsFlow?.cancel()
        streamingEventsFlow = component.webViewEvents(appKitRepository).listenToWebViewEvents().launchIn(this)
        component.playbackSync.value.start(this, component)
    }

    /**
     * A toggle: the playlist that is playing now pauses, any other one starts; starting also
     * applies the shortcut's hearing mode and EQ preset. Ids with no saved shortcut do nothing.
     */
    suspend fun runShortcut(id: String) {
        Logger2.instance.debug("PLK | QuariDex | Shortcut received in AudioModel: $id")
        val streaming = isStreaming()
        val shortcut = component.savedShortcutRepository.cache.shortcuts.value.firstOrNull { it.playlistId == id }
        val streamingState = if (streaming) component.getNetworkComponent().getPlayerRepository().streamingPlayer.state.value else null
        val pushedState = component.ui.uiCacheRepository.playbackState.value
        val currentPlaylistId = streamingState?.currentPlaylistId ?: pushedState?.playlistId
        val isPlaying = streamingState?.isPlaying ?: pushedState?.isPlaying
        if (shortcut == null) {
            Logger2.instance.debug("PLK | QuariDex | No shortcut in database for: $id")
            return
        }
        component.analyticsTracker.logEvent(
            "audio_app_quaridex_shortcut_triggered",
            mapOf(
                "shortcut_id" to shortcut.playlistId,
                "playlist_id" to shortcut.playlistId,
                "shuffle" to shortcut.shuffleEnabled,
                "repeat_mode" to shortcut.repeatEnabled,
                "anc_mode" to shortcut.selectedHearingMode.name.lowercase(Locale.getDefault()),
                "eq_preset" to shortcut.selectedEq,
            )
        )
        if (isPlaying == true && currentPlaylistId == id) {
            if (streaming) {
                component.getNetworkComponent().getPlayerRepository().streamingPlayer.pause()
            } else {
                notifier.notifyQuaridex(QuaridexNotify.Type.ON_PAUSE, null)
            }
            return
        }
        if (!streaming) {
            // On the device's player the web app starts the playlist.
            notifier.notifyQuaridex(
                QuaridexNotify.Type.ON_PLAY,
                QuaridexNotify.PlayCommandPayload.newBuilder()
                    .setPlaylistId(id)
                    .setCategoryId(shortcut.categoryId)
                    .build(),
            )
        } else {
            component.streamingPlaybackManager.value.play(shortcut.playlistId)
        }
        appKitRepository.activateHearingMode(shortcut.selectedHearingMode)
        appKitRepository.activateEq(shortcut.selectedEq)
        Logger2.instance.debug("PLK | QuariDex | Finished execution of shortcut: $id")
    }

    // "ui/index" with androidMode "streaming" gives "ui/index?playbackMode=streaming" ("&" when
    // the url has a query already); without a mode the url is kept.
    private fun updateUiUrl(baseUrl: String, config: QuariDexManifestConfig?) {
        val mode = config?.playback?.androidMode
        val url = if (mode == null) baseUrl else baseUrl + (if (baseUrl.contains("?")) "&" else "?") + "playbackMode=" + mode
        component.ui.uiCacheRepository.uiUrl.update { url }
        Logger2.instance.debug("PLK | UiCacheRepository | updated ui url in cache: $url")
    }
}

/**
 * What the feature reports from its manifest: the icon (also its image: the manifest has one
 * picture), the name, the shortcut settings, and as playlists the ones saved as shortcuts.
 */
internal class QuariDexFeatureValues(
    val iconUrl: String,
    val imageUrl: String,
    val name: String,
    val shortcuts: QuariDexManifestShortcuts?,
    private val savedShortcuts: () -> List<SavedShortcutEntity>,
) {
    val playlists: List<SavedShortcutEntity> get() = savedShortcuts()

    override fun toString(): String = "QuariDexFeatureValues(iconUrl=$iconUrl, name=$name, shortcuts=$shortcuts)"
}

/** The UI state the teardown reads: `uiState.fragment` is the feature's mini player. */
internal class QuariDexUiRepository(cache: UiCacheRepository) {
    val uiState = QuariDexUiState(cache)
}

internal class QuariDexUiState(cache: UiCacheRepository) {
    val fragment: StateFlow<MiniPlayerFragment?> = cache.miniPlayerFragment
}

/** The callback the feature's settings changes go to; the teardown clears it. */
internal class QuariDexSettingsRepository {
    @Volatile
    var callback: (() -> Unit)? = null
        private set

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
