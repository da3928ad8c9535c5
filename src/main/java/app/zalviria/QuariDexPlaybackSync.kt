package app.zalviria

import android.app.NotificationManager
import android.content.Context
import app.evrenor.QuaridexNotifier
import app.miniplayer.CreateAndSetMiniPlayerFragmentIfNeededUseCase
import app.miniplayer.MiniPlayerFragmentUpdater
import app.playback.session.MediaSessionRepository
import app.streaming.StreamingPlaybackState
import coil.ImageLoader
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import com.rentenia.feature.quaridex.webmodels.QuaridexShared
import app.quaridex.cache.MediaStateHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The playback mirroring of a play-kit feature's model: the steps of PlaybackStatePushHandler and
 * PlaybackStateNotifier, which the replaced app.zalviria.QuariDexManager ran as its
 * playback-position and streaming-position jobs. The state the web app pushes goes to the media
 * session without artwork; the streaming player's state goes to the media session with the
 * track's artwork and, as ON_PLAYBACK_STATE_CHANGED, back to the web app; while it plays, its
 * position is polled and the mini player is set up.
 */
internal class QuariDexPlaybackSync(
    private val sessionRepository: MediaSessionRepository,
    private val notifier: QuaridexNotifier,
    private val miniPlayer: CreateAndSetMiniPlayerFragmentIfNeededUseCase,
) {

    private var model: QuariDexFeatureModel? = null
    private var streamingPlayer: MediaStateHolder? = null

    /** Starts both jobs on [model] (the feature's destroy cancels them). */
    fun start(model: QuariDexFeatureModel, component: QuariDexFeatureComponent) {
        this.model = model
        streamingPlayer = component.getNetworkComponent().getPlayerRepository().streamingPlayer
        // Both run on the main dispatcher (the session and its notification are touched there).
        // Transport controls drive the streaming player only in streaming mode.
        sessionRepository.sessionActive = model.isStreaming()
        model.playbackPositionFlow?.cancel()
        model.playbackPositionFlow = component.ui.uiCacheRepository.playbackState
            .filterNotNull()
            .onEach { onPushedState(it) }
            .conflate()
            .flowOn(component.coroutineDispatchers.main)
            .launchIn(model)
        model.streamingPositionFlow?.cancel()
        model.streamingPositionFlow = component.getNetworkComponent().getPlayerRepository().streamingPlayer.state
            .onEach { onStreamingState(it) }
            .conflate()
            .flowOn(component.coroutineDispatchers.main)
            .launchIn(model)
    }

    /** A pushed state carries no artwork url, so none is loaded. */
    suspend fun onPushedState(state: QuaridexShared.PlaybackStatePush) {
        sessionRepository.updateSessionState(state, "")
    }

    /** A null state is ignored; nothing goes to the session or the web side. */
    suspend fun onStreamingState(state: StreamingPlaybackState?) {
        if (state == null) return
        val model = model
        val player = streamingPlayer
        // While playing, the player's position is polled into the state (one job at a time) and
        // the mini player is set up; a stop cancels the poll, so the next play starts a fresh one.
        if (state.isPlaying && model != null && player != null && model.miniPlayerFlow == null) {
            model.miniPlayerFlow = positionUpdates(player).conflate().launchIn(model)
            miniPlayer.createAndSetMiniPlayerFragmentIfNeeded()
        }
        if (!state.isPlaying && model != null) {
            model.miniPlayerFlow?.cancel()
            model.miniPlayerFlow = null
        }
        val track = state.currentTrack
        val pushState = QuaridexShared.PlaybackStatePush.newBuilder()
            .setPlaylistId(state.currentPlaylistId)
            .setIsPlaying(state.isPlaying)
            .setProgressMs(state.position.toLong())
            .setTrack(
                QuaridexShared.Track.newBuilder()
                    .setTitle(track.title)
                    .setArtist(track.artist)
                    .setId(track.id)
                    .setDurationMs(track.duration.toLong())
                    .build()
            )
            .build()
        // The same state goes to the media session and to the web side, so both show the same.
        sessionRepository.updateSessionState(pushState, track.artworkUrl)
        notifier.send(
            QuaridexNotify.Type.ON_PLAYBACK_STATE_CHANGED,
            QuaridexNotify.PlaybackStateChangedPayload.newBuilder().setState(pushState).build(),
            "quaridex",
        )
    }

    /**
     * The player's position (ms), read on the main dispatcher once a second (the interval is not
     * shown anywhere) and written into the player's state, which hands it on to the session and
     * the web app.
     */
    private fun positionUpdates(player: MediaStateHolder): Flow<Int> = flow {
        while (true) {
            val position = withContext(player.dispatchers.mainDispatcher) { player.player?.currentPosition }
            if (position != null) {
                player.state.update { it?.copy(position = position.toInt()) }
                emit(position.toInt())
            }
            delay(1000)
        }
    }

    companion object {
        /**
         * The feature's media session repository (app.di11.FeatureComponent builds the same one,
         * its lazy 3): transport commands go to [component]'s streaming playback or to the web app.
         */
        fun create(context: Context, component: QuariDexFeatureComponent, notifier: QuaridexNotifier): QuariDexPlaybackSync {
            val appContext = context.applicationContext ?: context
            val sessionRepository = MediaSessionRepository(
                appContext,
                component.notificationController.value.audioManager,
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                component.featureId,
                notifier,
                component.streamingPlaybackManager.value,
                ImageLoader(appContext),
            )
            val uiCache = component.ui.uiCacheRepository
            val miniPlayer = CreateAndSetMiniPlayerFragmentIfNeededUseCase(
                uiCache,
                MiniPlayerFragmentUpdater(uiCache),
                component.streamingPlaybackManager.value.sessionTokenManager,
                component.featureId,
            )
            return QuariDexPlaybackSync(sessionRepository, notifier, miniPlayer)
        }
    }
}
