package app.quaridex.dispatch

import android.database.sqlite.SQLiteConstraintException
import anc.AncMode
import analytics3.AnalyticsRecorder
import app.appkit2.PermissionPending
import app.coroutine.resume.DispatchInitEventsUseCase
import app.coroutine.resume.MiniPlayerSetupUseCase
import app.coroutine.resume.SavedShortcutConfigNotifier
import app.coroutine.resume.UiCacheStore
import app.di12.AppContainer
import app.miniplayer.MiniPlayerFragmentUpdater
import app.quaridex.ShortcutAction
import app.logging.Logger2
import app.streaming3.SessionTokenHolder
import app.streaming3.StreamingPlaybackBox
import app.streaming3.StreamingPlaybackCarrier
import app.streaming3.StreamingPlaybackProvider
import app.streaming3.StreamingPlaybackRef
import app.streaming3.StreamingPlaybackWrapper
import app.streaming3.StreamingSessionTokenHolder
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import com.rentenia.feature.quaridex.webmodels.GeneralAction
import com.rentenia.feature.quaridex.webmodels.QuaridexAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import quaridex.data.DropLatestChannels
import voicecontrol.factory.ShortcutsRepositoryHolder
import voicecontrol.factory.ShortcutsRepositoryWrapper

/**
 * Handler for events sent to Android app from web app embedded in the WebView.
 */
internal class WebViewEventHandler(
    private val eventDataSource: DropLatestChannels,
    private val uiCacheRepository: MiniPlayerFragmentUpdater,
    private val dispatchInitEventsUseCase: DispatchInitEventsUseCase,
    private val saveShortcutUseCase: ShortcutsRepositoryWrapper,
    private val saveShortcutAbortOnErrorUseCase: ShortcutsRepositoryHolder,
    private val playbackStateRepository: UiCacheStore,
    private val resizeWebViewUseCase: MiniPlayerSetupUseCase,
    private val setSessionTokenUseCase: SessionTokenHolder,
    private val playStreamUseCase: StreamingPlaybackBox,
    private val pauseStreamUseCase: StreamingPlaybackCarrier,
    private val nextStreamUseCase: StreamingPlaybackWrapper,
    private val prevStreamUseCase: StreamingPlaybackRef,
    private val seekToStreamUseCase: StreamingPlaybackProvider,
    private val updateUiForSelectedPlaylistUseCase: SavedShortcutConfigNotifier,
    private val invalidateStreamingSessionTokenUseCase: StreamingSessionTokenHolder,
    private val analyticsSetProviderUseCase: AnalyticsRecorder
) {

    /**
     * The dispatcher is read once, when the handler is constructed, and reused for every event.
     */
    private val session = AppContainer.eventDispatcher

    /**
     * Both SAVE_SHORTCUT and each DEFAULT_SHORTCUTS entry go through this mapping, so a field
     * change here affects both paths. The playlist title becomes the shortcut name.
     */
    private fun toShortcutEntity(payload: QuaridexAction.SaveShortcutPayload) = SavedShortcutEntity(
        playlistId = payload.playlistId,
        categoryId = payload.categoryId,
        playlistTitle = payload.playlistTitle,
        playlistIconUrl = payload.playlistImageUrl,
        selectedEq = payload.eqPreset,
        selectedHearingMode = when {
            // Order matters: when both anc and transparency are set, ANC wins, and transparency
            // applies only when anc is off.
            payload.options.anc -> AncMode.ANC
            payload.options.transparency -> AncMode.TRANSPARENCY
            else -> AncMode.OFF
        },
        shuffleEnabled = payload.options.shuffle,
        repeatEnabled = payload.options.repeat
    )

    /**
     * Handles events from the Web App to the Android app that aren't related to streaming services policy.
     *
     * @param eventType number value from GeneralAction.Type enum that can be parsed to
     * the enum value.
     */
    public suspend fun handleGeneralEvent(eventType: Int) {

        // Numbers outside the enum map to UNRECOGNIZED instead of throwing, so they reach the else
        // branch and are only logged.
        val eventTypeEnum = GeneralAction.Type.forNumber(eventType) ?: GeneralAction.Type.UNRECOGNIZED

        Logger2.instance.debug("PLK | WebViewEventHandler | General Event received: $eventTypeEnum")

        when (eventTypeEnum) {

            // resize the WebView
            GeneralAction.Type.CLOSE_APP -> {
                resizeWebViewUseCase.setup(true)
                // tryEmit does not suspend and its result is ignored, so the close request is sent
                // without waiting for collectors.
                eventDataSource.eventsFlow.tryEmit(ShortcutAction)
            }

            // mark the UI as ready, then dispatch the init events the Web app requires
            GeneralAction.Type.APP_DID_LOAD -> {
                // The ready flag is set before the init events go out, so anything reacting to
                // those events already sees the UI as ready.
                uiCacheRepository.uiCacheRepository.webViewReady.update { true }
                Logger2.instance.debug("PLK | UiCacheRepository | updated isUiReady flag: ${uiCacheRepository.uiCacheRepository.webViewReady.value}")
                dispatchInitEventsUseCase.dispatch()
            }

            else -> {
                Logger2.instance.error("PLK | WebViewEventHandler | GeneralData unknown/not implemented type: $eventTypeEnum")
            }
        }
    }

    /**
     * Handles events from the Web App to the Android app that involve streaming services policy.
     */
    public suspend fun handleQuaridexEvent(eventType: Int, bytes: ByteArray) {

        // Unknown numbers become UNRECOGNIZED and fall through to the else branch. A malformed
        // payload in any branch below throws from parseFrom, and this method does not catch it.
        val type = QuaridexAction.Type.forNumber(eventType) ?: QuaridexAction.Type.UNRECOGNIZED

        Logger2.instance.debug("PLK | WebViewEventHandler | QuariDex Event received: $type")

        when (type) {

            // collect user session info sent by the Web app
            QuaridexAction.Type.QUARIDEX_SESSION -> {
                val payload = QuaridexAction.QuaridexSessionPayload.parseFrom(bytes)

                val sessionToken = payload.sessionToken
                val streamingService = payload.provider
                // The provider is recorded for analytics before the token is stored, so both
                // reflect the same session payload.
                analyticsSetProviderUseCase.analyticsRepository.streamingService = streamingService

                // set session token
                setSessionTokenUseCase.sessionTokenManager.registerPlaylist(sessionToken)
            }

            // noop
            QuaridexAction.Type.LISTEN_IMAGE_CLICK -> {
                val payload = QuaridexAction.ListenImageClickPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")
            }

            // save the shortcut created in the Web app
            QuaridexAction.Type.SAVE_SHORTCUT -> {
                val payload = QuaridexAction.SaveShortcutPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")

                val entity = toShortcutEntity(payload)
                // This uses save rather than insertOrAbort, so an existing shortcut does not raise
                // the constraint error handled in DEFAULT_SHORTCUTS.
                saveShortcutUseCase.shortcutsRepository.updateShortcut(entity)

                // This runs only after save returns, so a failed save never dispatches
                // PermissionPending.
                session.dispatchEvent(PermissionPending.INSTANCE)
            }

            // listener receiving additional data about the selected playlist when clicking a shortcut
            QuaridexAction.Type.PLAYLIST_SELECTED -> {
                val payload = QuaridexAction.PlaylistSelectedPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")

                val playlistId = payload.playlistId

                // update the UI on live value change
                updateUiForSelectedPlaylistUseCase.notifyConfigChanged(playlistId)
                // start playback of a playlist based on user clicking a shortcut and related data
                playStreamUseCase.streamingPlaybackManager.play(payload.playlistId)
            }

            // default shortcuts sent by the Web app
            QuaridexAction.Type.DEFAULT_SHORTCUTS -> {
                val payload = QuaridexAction.DefaultShortcutsPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")
                payload.shortcutsList.forEach { shortcut ->
                    try {
                        // The try sits inside the loop so that one duplicate entry does not stop
                        // the remaining defaults from being inserted. Only constraint violations
                        // are caught, and any other failure ends the loop.
                        saveShortcutAbortOnErrorUseCase.shortcutsRepository.insertShortcut(toShortcutEntity(shortcut))
                    }
                    // send an error log if the shortcut already exists in the database
                    catch (_: SQLiteConstraintException) {
                        Logger2.instance.error(
                            "PLK | WebViewEventHandler | didn't insert DEFAULT_SHORTCUT: ${shortcut.playlistId} - already exists",
                        )
                    }
                }
            }

            // update the cached playback state when receiving a change from the Web app
            QuaridexAction.Type.PLAYBACK_STATE_CHANGED -> {
                val payload = QuaridexAction.PlaybackStateChangedPayload.parseFrom(bytes)

                val state = payload.state
                playbackStateRepository.uiCacheRepository.playbackState.update { state }
                Logger2.instance.debug("PLK | UiCacheRepository | updated playback state: ${playbackStateRepository.uiCacheRepository.playbackState.value}")
            }

            // pause the playback based on user action, on the player's dispatcher
            QuaridexAction.Type.PAUSE -> {
                Logger2.instance.debug("PLK | WebViewEventHandler | $type")
                val player = pauseStreamUseCase.streamingPlaybackManager.playerRepository
                // Pause is switched to the player's main dispatcher. NEXT, PREV, PLAY and SEEK
                // call the playback manager on the caller's context.
                withContext(player.dispatchers.main) { player.pause() }
            }

            QuaridexAction.Type.NEXT -> {
                Logger2.instance.debug("PLK | WebViewEventHandler | $type")
                nextStreamUseCase.streamingPlaybackManager.skipNext()
            }

            QuaridexAction.Type.PREV -> {
                Logger2.instance.debug("PLK | WebViewEventHandler | $type")
                prevStreamUseCase.streamingPlaybackManager.skipPrevious()
            }

            QuaridexAction.Type.PLAY -> {
                val payload = QuaridexAction.PlayPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")
                val playlistId = payload.playlistId
                playStreamUseCase.streamingPlaybackManager.play(playlistId)
            }

            QuaridexAction.Type.SEEK -> {
                val payload = QuaridexAction.SeekPayload.parseFrom(bytes)
                Logger2.instance.debug("PLK | WebViewEventHandler | $type payload: $payload")
                val ms = payload.ms
                seekToStreamUseCase.streamingPlaybackManager.seekTo(ms)
            }

            // clear the session token when the user logs out
            QuaridexAction.Type.USER_LOGGED_OUT -> {
                // Setting the token to null is how logout clears the session. QUARIDEX_SESSION sets
                // it again on the next login.
                invalidateStreamingSessionTokenUseCase.streamingSessionTokenManager.registerPlaylist(null)
            }

            else -> {
                Logger2.instance.debug("PLK | WebViewEventHandler | Unrecognized Event received/not implemented: $type")
            }
        }
    }
}
