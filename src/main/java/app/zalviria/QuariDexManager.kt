/*
 * Loads one feature's manifest, turns it into init values and a UI URL that carries the playback
 * mode, and publishes the resulting streaming flag to two other holders. The shared state is
 * `manifest` and `quariDexInitValues`. Both stay null until `loadManifest` runs, so `isStreaming`,
 * `getQuariDexManifest` and the branch taken in `runShortcut` all depend on that call having
 * finished. `runShortcut` reads playback state and either sends commands to the device through the
 * event tracker or drives the streaming player directly. `initialize8` starts the observer jobs in
 * this scope and keeps each one in its own field.
 */
package app.zalviria

import analytics.DispatchShortcutTriggeredAnalyticsEventUseCase
import android.graphics.Color
import bridge.PlayKitBridge
import client.PlayKitClient
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import com.google.android.gms.internal.measurement.d1_2
import dispatchers.CoroutineDispatchers
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import loader.PlayKitManifestLoader
import logging.Logger
import quaridex.manifest2.QuariDexManifest
import quaridex.manifest2.QuariDexManifestConfig
import miniplayer.MiniPlayerHost
import app.quaridex.QuariDexInitValues
import notifier.StreamingEventTracker
import playback.PlaybackRepository
import playlist.PlaylistRepository
import playlist.UpdateUiForSelectedPlaylistUseCase
import app.quaridex.cache.QuariDexManifestRepository
import savedshortcuts.ObserveSavedShortcutsUseCase
import app.streaming2.SessionTokenManager
import settings.ThemeRepository
import streaming.GetStreamingPlaybackStateFlowUseCase
import streaming.PauseStreamUseCase
import streaming.PlayStreamUseCase
import streaming.ProcessStreamingEventsUseCase
import streaming.UpdateStreamingPlayerPositionFlowUseCase
import app.miniplayer.CreateAndSetMiniPlayerFragmentIfNeededUseCase
import app.quaridex.cache.UiCacheRepository

/**
 * Owns the manifest state for one QuariDex feature and the coroutine jobs that observe its sources;
 * every job is launched in this scope.
 */
internal class QuariDexManager(
    internal val coroutineDispatchers: CoroutineDispatchers,
    private val manifestLoader: PlayKitManifestLoader,
    private val cacheRepository: UiCacheRepository,
    private val galleryService: d1_2,
    internal val streamingEventTracker: StreamingEventTracker,
    internal val settingsRepository: UiCacheRepository,
    internal val uiRepository: UiCacheRepository,
    private val playbackRepository: PlaybackRepository,
    internal val observeSavedShortcutsUseCase: ObserveSavedShortcutsUseCase,
    private val themeRepository: ThemeRepository,
    private val ancModeRepository: ThemeRepository,
    private val playlistRepository: PlaylistRepository,
    private val quariDexClient: PlayKitClient,
    private val shortcutRepository: UiCacheRepository,
    private val miniPlayerHost: MiniPlayerHost,
    internal val streamingRepository: PlayKitManifestLoader,
    private val getStreamingPlaybackStateFlowUseCase: GetStreamingPlaybackStateFlowUseCase,
    internal val updateStreamingPlayerPositionFlowUseCase: UpdateStreamingPlayerPositionFlowUseCase,
    private val processStreamingEventsUseCase: ProcessStreamingEventsUseCase,
    private val playStreamUseCase: PlayStreamUseCase,
    private val pauseStreamUseCase: PauseStreamUseCase,
    private val updateUiForSelectedPlaylistUseCase: UpdateUiForSelectedPlaylistUseCase,
    private val manifestFetcher: PlayKitManifestLoader,
    private val uiPreferences: UiCacheRepository,
    internal val createAndSetMiniPlayerFragmentIfNeededUseCase: CreateAndSetMiniPlayerFragmentIfNeededUseCase,
    private val dispatchShortcutTriggeredAnalyticsEventUseCase: DispatchShortcutTriggeredAnalyticsEventUseCase,
) : CoroutineScope {
    // The SupervisorJob stops one failing child job from cancelling its siblings, and the empty
    // handler drops uncaught exceptions from launched jobs.
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, _ -> }

    // While this is null, `isStreaming` returns false, so `runShortcut` takes the device path.
    internal var manifest: QuariDexManifest? = null
    // This is written only after every gradient colour in the manifest has parsed.
    private var quariDexInitValues: QuariDexInitValues? = null

    // Jobs
    private var playbackJob: Job? = null
    private var streamingEventsJob: Job? = null
    private var shortcutsJob: Job? = null
    private var uiStateJob: Job? = null
    private var playbackPositionJob: Job? = null
    private var streamingPositionJob: Job? = null
    internal var miniPlayerJob: Job? = null
    private var playlistJob: Job? = null

    // This throws until `loadManifest` has got past building the init values.
    fun getQuariDexManifest(): QuariDexInitValues {
        return quariDexInitValues
            ?: throw IllegalStateException("QuariDexManifest is not initialized. Call initialize() first.")
    }

    // The shortcut is looked up by playlist id. If that playlist is already playing, it is paused.
    // Otherwise it is started, and the shortcut's ANC mode and EQ preset are applied.
    suspend fun runShortcut(id: String) {
        Logger.debug("PLK | QuariDex | Shortcut received in AudioModel: $id")

        val streaming = isStreaming()

        // Only the first saved shortcut with a matching playlistId is used, and any later
        // duplicates are ignored.
        val shortcut =
            observeSavedShortcutsUseCase.savedShortcutRepository.cache.shortcuts.value
                .firstOrNull { it.playlistId == id }

        // The streaming player's state is used first, the state pushed by the device is the fallback.
        val currentPlaylistId = (if (streaming) {
            getStreamingPlaybackStateFlowUseCase.repository.streamingPlayer.playbackState.value?.currentPlaylistId
        } else null) ?: playlistRepository.repository.playbackStatePush.value?.playlistId
        val isPlaying: Boolean? = (if (streaming) {
            getStreamingPlaybackStateFlowUseCase.repository.streamingPlayer.playbackState.value?.isPlaying
        } else null) ?: playlistRepository.repository.playbackStatePush.value?.isPlaying
        // For example, if the current playlist is "p1" and id is "p1", this is true. If the
        // current playlist is null or different, it is false and the shortcut starts playback.
        val toggleAction = currentPlaylistId == id

        // Playback state has already been read at this point, but an unknown id still returns
        // before any analytics event or command is sent.
        if (shortcut == null) {
            Logger.debug("PLK | QuariDex | No shortcut in database for: $id")
            return
        }

        // Both shortcut_id and playlist_id carry playlistId. anc_mode is lowercased with the
        // device's default locale, so its spelling can depend on the locale.
        dispatchShortcutTriggeredAnalyticsEventUseCase.analytics.logEvent(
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

        // A null isPlaying counts as not playing, so the code falls through and starts playback.
        if (isPlaying == true && toggleAction) {
            // Already playing the selected playlist, so stop.
            if (!streaming) {
                streamingEventTracker.notify(QuaridexNotify.Type.ON_PAUSE, null, "quaridex")
            } else {
                val streamingPlayer = pauseStreamUseCase.repository.streamingPlayer
                // The pause runs on the player's main dispatcher, and this suspend call waits
                // until it returns.
                withContext(streamingPlayer.dispatchers.main) { streamingPlayer.player.pause() }
            }
            Logger.debug("PLK | QuariDex | Finished execution of shortcut: $id")
            return
        }

        // The device path sends a play command with the playlist and category ids. The streaming
        // path plays by playlistId and then refreshes the UI for that shortcut.
        if (!streaming) {
            streamingEventTracker.notify(
                QuaridexNotify.Type.ON_PLAY,
                QuaridexNotify.PlayCommandPayload.newBuilder()
                    .setPlaylistId(id)
                    .setCategoryId(shortcut.categoryId)
                    .build(),
                "quaridex"
            )
        } else {
            playStreamUseCase.repository.play(shortcut.playlistId)
            updateUiForSelectedPlaylistUseCase(shortcut = shortcut)
        }

        // The ANC mode and EQ preset are set on both play paths, but not on the pause path, which
        // has already returned.
        ancModeRepository.device.setAncMode(shortcut.selectedHearingMode)
        themeRepository.device.setEqPreset(shortcut.selectedEq)
        Logger.debug("PLK | QuariDex | Finished execution of shortcut: $id")
    }

    // The API token is awaited before any job starts. Each job is then launched with
    // launchIn(this), which ties it to this scope's SupervisorJob.
    suspend fun initialize8(featureId: String) {
        (manifestFetcher.dependency as SessionTokenManager).ensureApiTokenReady()

        // flowOn(io) moves the upstream collection onto the io dispatcher.
        playbackJob = cacheRepository.repository.uiState
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        streamingEventsJob = playbackRepository.repository.events
            .onEach { }
            .launchIn(this)

        uiStateJob = quariDexClient.eventSource.events
            .catch { }
            .catch { }
            .onEach { }
            .launchIn(this)

        // conflate keeps only the latest playback state when the collector falls behind, and
        // intermediate states are dropped.
        playbackPositionJob = playlistRepository.repository.playbackStatePush
            .onEach { }
            .conflate()
            .flowOn(coroutineDispatchers.main)
            .launchIn(this)

        streamingPositionJob = getStreamingPlaybackStateFlowUseCase.repository.streamingPlayer.playbackState
            .onEach { }
            .conflate()
            .flowOn(coroutineDispatchers.main)
            .launchIn(this)

        playlistJob = processStreamingEventsUseCase.processor.source.events
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)
    }

    // This is an exact, case-sensitive comparison with "streaming". A null at any level of the
    // manifest path gives false.
    fun isStreaming(): Boolean {
        return manifest?.config?.playback?.androidMode == "streaming"
    }

    // The steps run in this order: fetch on io, store the manifest, build the init values, write
    // the UI URL, then publish the streaming flag.
    suspend fun loadManifest(featureId: String): QuariDexManifest {
        Logger.debug("PLK | QuariDex | Loading Manifest for featureId: $featureId")
        val manifestRepository = manifestLoader.dependency as QuariDexManifestRepository
        val loaded = withContext(manifestRepository.dispatchers.io) { manifestRepository.fetchManifest() }
        manifest = loaded
        // Color.parseColor throws IllegalArgumentException on an unrecognised colour string. That
        // leaves manifest set but quariDexInitValues unset.
        quariDexInitValues =
            QuariDexInitValues(
                iconUrl = loaded.ui.icon.url,
                name = loaded.ui.title,
                backgroundGradient = loaded.ui.icon.backgroundGradient
                    .map { Color.valueOf(Color.parseColor(it)) },
                shortcuts = loaded.shortcuts
            )

        // The returned URL is discarded here, because the call's effect is the write into the UI
        // cache.
        updateUiUrl(loaded.ui.url, loaded.config)

        val isStreaming = isStreaming()
        // This runs after `manifest` is assigned, so it reflects the newly loaded config.
        uiPreferences.repository.isStreaming = isStreaming
        (streamingRepository.dependency as PlayKitBridge).isStreaming = isStreaming

        // Cannot throw here, because quariDexInitValues was assigned above.
        Logger.debug("PLK | QuariDex | QuariDex init values for featureId: $featureId: ${getQuariDexManifest()}")
        // The same instance that was stored in `manifest` is returned.
        return loaded
    }

    // For example, base "/ui" with mode "streaming" gives "/ui?playbackMode=streaming", and base
    // "/ui?a=1" gives "/ui?a=1&playbackMode=streaming". With no mode, the base is stored
    // unchanged.
    private fun updateUiUrl(baseUrl: String, config: QuariDexManifestConfig?): String =
        listOfNotNull(config?.playback?.androidMode?.let { "playbackMode" to it })
            .foldIndexed(StringBuilder(baseUrl)) { index, builder, (key, value) ->
                builder.apply {
                    // The list holds at most one pair, so only that first pair can get "?", and
                    // only when the base has no query yet.
                    val prefix =
                        if (index == 0 && !baseUrl.contains("?")) "?"
                        else "&"
                    append("$prefix$key=$value")
                }
            }.toString()
            .also { url ->
                val uiCache = shortcutRepository.repository
                // The lambda ignores the old value and replaces it with the new URL.
                uiCache.uiUrl.update { url }
                Logger.debug("PLK | UiCacheRepository | updated ui url in cache: ${uiCache.uiUrl.value}")
            }
}
