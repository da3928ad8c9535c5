package app.quaridex.cache

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import app.coroutines.CoroutineDispatchers
import app.streaming.StreamableTrack
import app.streaming.StreamingPlaybackState
import app.streaming.TrackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The streaming (QuariDex) player: one ExoPlayer, built on first use, the playback state it reports
 * (playlist, track, playing, position) and the track events (a track ended). The player is only
 * touched on the main dispatcher.
 */
class MediaStateHolder(
    @JvmField val context: Context,
    val dependencies: CoroutineDispatchers,
) {
    /** Null until CreatePlayerAction builds it. */
    @JvmField
    var player: ExoPlayer? = null

    /** Null while nothing has been played. */
    val state = MutableStateFlow<StreamingPlaybackState?>(null)

    val trackEvents = MutableSharedFlow<TrackEvent>(extraBufferCapacity = 1)

    /** Builds the player once (see CreatePlayerAction); the caller is on the main dispatcher. */
    suspend fun createPlayer() {
        coroutineScope {
            @Suppress("UNCHECKED_CAST")
            (CreatePlayerAction(this@MediaStateHolder, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** Plays [track] in the current playlist. */
    suspend fun applyTrack(track: StreamableTrack) {
        initPlayer(this, track)
    }

    /** The next track of the playlist was fetched: play it. */
    suspend fun setCurrentTrack(track: StreamableTrack) = applyPlaybackState(track)

    /** The previous track of the playlist was fetched: play it. */
    suspend fun setPreviousTrack(track: StreamableTrack) = applyTrackState(track)

    val dispatchers: CoroutineDispatchers get() = dependencies

    /** Pauses the player (on the main dispatcher) and records that nothing is playing. */
    suspend fun pause() {
        withContext(dependencies.mainDispatcher) {
            player?.pause()
            state.update { it?.copy(isPlaying = false) }
        }
    }

    companion object {
        /**
         * Makes sure the player exists, then (for a non-null [track]) loads and starts the track
         * and records it as the current one, at position 0.
         */
        @JvmStatic
        suspend fun initPlayer(owner: MediaStateHolder, track: StreamableTrack?) {
            withContext(owner.dependencies.mainDispatcher) {
                owner.createPlayer()
                if (track != null) {
                    val player = owner.player
                    player?.setMediaItem(track.toMediaItem())
                    player?.prepare()
                    player?.play()
                    owner.state.update { it?.copy(currentTrack = track, isPlaying = true, position = 0) }
                }
            }
        }
    }
}

/** The media item the player streams for this track: its URL, id and title/artist/artwork. */
internal fun StreamableTrack.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(playback.streamingUrl)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artist)
                .setArtworkUri(Uri.parse(artworkUrl))
                .build(),
        )
        .build()
