/*
 * Reacts to each streaming playback state: a null state is ignored, a playing state starts a
 * position-collecting job on the model and creates the mini player fragment if needed, and a
 * stopped state cancels that job. Every non-null state is then built into a PlaybackStatePush with
 * its track, handed to the media session with the track's artwork URL, and sent to the web side as
 * an ON_PLAYBACK_STATE_CHANGED notification. The model's miniPlayerJob field is the shared state
 * that keeps one collector running at a time.
 */
package app.zalviria

import app.streaming.StreamingPlaybackState
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import com.rentenia.feature.quaridex.webmodels.QuaridexShared
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/** Mirrors streaming playback state into the media session and notifies the web side. */
internal class PlaybackStateNotifier(
    private val model: QuariDexManager
) : suspend (StreamingPlaybackState?) -> Unit {

    override suspend fun invoke(state: StreamingPlaybackState?) {
        if (state == null) {
            return
        }
        val isPlaying = state.isPlaying
        // Position updates are collected only while playback is running
        if (isPlaying && model.miniPlayerJob == null) {
            val streamingPlayer = model.updateStreamingPlayerPositionFlowUseCase.playerRepository.streamingPlayer
            // The null check on miniPlayerJob means repeated playing states reuse the running
            // collector. conflate keeps only the latest position when the collector lags.
            // launchIn(model) ties the job to the model's coroutine scope.
            model.miniPlayerJob = streamingPlayer.positionUpdates()
                .flowOn(streamingPlayer.dispatchers.scheduler)
                .conflate()
                .flowOn(model.coroutineDispatchers.scheduler)
                .launchIn(model)
            model.createAndSetMiniPlayerFragmentIfNeededUseCase.invoke()
        }
        if (!isPlaying) {
            val positionJob = model.miniPlayerJob
            if (positionJob != null) {
                // The field is cleared after cancelling so the next playing state can start a
                // fresh collector.
                positionJob.cancel(null)
                model.miniPlayerJob = null
            }
        }
        // Position and track duration are widened to Long for the millisecond fields of the push.
        val pushStateBuilder = QuaridexShared.PlaybackStatePush.newBuilder()
            .setPlaylistId(state.currentPlaylistId)
            .setIsPlaying(isPlaying)
            .setProgressMs(state.position.toLong())
        val trackBuilder = QuaridexShared.Track.newBuilder()
        val track = state.currentTrack
        val pushState = pushStateBuilder.setTrack(
            trackBuilder.setTitle(track.title)
                .setArtist(track.artist)
                .setId(track.id)
                .setDurationMs(track.duration.toLong())
                .build()
        ).build()
        // The same pushState goes to both the media session and the web notification, so the two
        // see identical state; only the session also gets the artwork URL.
        model.streamingRepository.mediaSessionManager.updateSessionState(pushState, track.artworkUrl)
        model.streamingEventTracker.notify(
            QuaridexNotify.Type.ON_PLAYBACK_STATE_CHANGED,
            QuaridexNotify.PlaybackStateChangedPayload.newBuilder().setState(pushState).build(),
            "quaridex"
        )
    }
}
