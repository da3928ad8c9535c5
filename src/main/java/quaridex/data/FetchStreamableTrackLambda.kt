/*
 * Starts playback of one id through the repository's streaming API and maps the response to a
 * domain track.
 */
package quaridex.data

import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody

class FetchStreamableTrackLambda(
    private val repository: PlaybackRepository,
    private val trackId: String,
) {
    suspend operator fun invoke(): StreamableTrack? {
        // Without a token, this returns null and makes no network call.
        val token = repository.sessionToken.value ?: return null
        val request = StreamingPlaybackRequestBody(
            playlistId = trackId,
        )
        return repository.api.play(token, request).toDomain()
    }
}
