/*
 * Drives streaming playback by combining StreamingRepository lookups with MediaStateHolder state
 * and reporting actions through AnalyticsTracker. The skip methods read the current playlist and
 * track from the player state and return at once when it is null. An InvalidSessionTokenException
 * makes each method call sessionTokenManager.registerPlaylist(null) rather than rethrow. Player
 * work in play, seekTo and applyVolume runs on the holder's dependencies.scheduler.
 */
package app.streaming2

import app.logging.Logger2
import app.quaridex.cache.AnalyticsTracker
import app.quaridex.cache.MediaStateHolder
import app.quaridex.cache.playlistState
import app.quaridex.cache.SetPlayerModeAction
import app.quaridex.cache.StreamingRepository
import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException
import com.rentenia.feature.quaridex.domain.model.exception.NoSongAvailableException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PlaybackController(
    val streamingRepository: StreamingRepository,
    val playerRepository: MediaStateHolder,
    val analyticsRepository: AnalyticsTracker,
    val sessionTokenManager: SessionTokenManager
) {
    /**
     * No exception leaves this method: a missing song is logged at debug level, a token error
     * clears the registration, and any other error is logged. Analytics fire only after the track
     * has been set.
     */
    suspend fun skipNext() {
        try {
            val state = playerRepository.state.value ?: return
            val streamable = streamingRepository.fetchStreamUrl(
                state.currentPlaylistId,
                state.currentTrack.id
            )
            playerRepository.setCurrentTrack(streamable)
            analyticsRepository.trackEvent(
                "audio_app_quaridex_skip_triggered",
                mapOf(Pair("skip_direction", "next"))
            )
        } catch (e: NoSongAvailableException) {
            Logger2.instance.debug("PLK | StreamingPlaybackManager | skipping next() action -> ${e.message}")
        } catch (e: InvalidSessionTokenException) {
            sessionTokenManager.registerPlaylist(null)
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("PLK | StreamingPlaybackManager | next() error: ${e.message}", e)
        }
    }

    /**
     * Only a playlist id that differs from the current one causes a fetch. The state takes the new
     * id before the fetch, so the id stays changed even if the fetch fails. With the same id,
     * streamable stays null, which is reported as "resume" and passed to playlistState as null.
     */
    suspend fun play(playlistId: String): Any? {
        var streamable: StreamableTrack? = null
        val current = playerRepository.state.value?.currentPlaylistId
        if (playlistId != current) {
            playerRepository.state.update { s -> s?.copy(currentPlaylistId = playlistId) }
            try {
                streamable = streamingRepository.fetchStreamUrlById(playlistId)
            } catch (e: InvalidSessionTokenException) {
                sessionTokenManager.registerPlaylist(null)
                return Unit
            }
        }
        analyticsRepository.trackEvent(
            "audio_app_quaridex_play_triggered",
            mapOf(
                Pair("playlist_id", playlistId),
                Pair("play_action", if (streamable == null) "resume" else "play")
            )
        )
        return withContext(
            playerRepository.dependencies.scheduler
        ) { playerRepository.playlistState(streamable, playlistId) }
    }

    suspend fun skipPrevious() {
        val state = playerRepository.state.value ?: return
        // A position above 3000, for example 4500, restarts the current track instead of going
        // back; at 3000 or below, the previous track is fetched.
        if (state.position > 3000) {
            seekTo(0L)
            return
        }
        try {
            val streamable = streamingRepository.fetchStreamUrlWithKey(
                state.currentPlaylistId,
                state.currentTrack.id
            )
            playerRepository.setPreviousTrack(streamable)
            analyticsRepository.trackEvent(
                "audio_app_quaridex_skip_triggered",
                mapOf(Pair("skip_direction", "previous"))
            )
        } catch (e: NoSongAvailableException) {
            Logger2.instance.debug("PLK | StreamingPlaybackManager | skipping prev() action -> ${e.message}")
        } catch (e: InvalidSessionTokenException) {
            sessionTokenManager.registerPlaylist(null)
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("PLK | StreamingPlaybackManager | prev() error: ${e.message}", e)
        }
    }

    /** Seeks the current track to [ms]; with no player nothing happens. */
    suspend fun seekTo(ms: Long) = withContext(playerRepository.dependencies.scheduler) { playerRepository.player?.seekTo(ms) }

    /**
     * Runs SetPlayerModeAction on the scheduler with no continuation and returns what
     * invokeSuspend returns.
     */
    suspend fun applyVolume(volume: Int) = withContext(
        playerRepository.dependencies.scheduler
    ) { SetPlayerModeAction(playerRepository, volume, null).invokeSuspend(Unit) }
}
