/*
 * Requests the next track of a playlist from the streaming API, sending the repository's current
 * session token, and maps the reply to a domain track.
 */
package quaridex.data

import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody
import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException

class FetchStreamingUrlLambda(
    private val repository: PlaybackRepository,
    private val trackId: String,
    private val uuid: String,
) {
    suspend operator fun invoke(): StreamableTrack {
        val sessionToken = repository.sessionToken.value
            ?: throw InvalidSessionTokenException()

        // uuid becomes playlistId; trackId is the current track.
        val request = StreamingPlaybackRequestBody(
            playlistId = uuid,
            currentTrackId = trackId
        )

        val response = repository.api.playNext(sessionToken, request)
        // A reply that maps to null is reported as the same exception as a missing token.
        return response.toDomain() ?: throw InvalidSessionTokenException()
    }
}
