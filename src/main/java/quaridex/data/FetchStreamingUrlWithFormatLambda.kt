/*
 * Requests the previous track of a playlist from the streaming API with the repository's session
 * token; a missing token and a reply that maps to null both throw InvalidSessionTokenException.
 */
package quaridex.data

import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody
import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException

class FetchStreamingUrlWithFormatLambda(
    private val repository: PlaybackRepository,
    private val trackId: String,
    private val uuid: String,
) {
    suspend operator fun invoke(): StreamableTrack {
        val sessionToken = repository.sessionToken.value
            ?: throw InvalidSessionTokenException()

        val request = StreamingPlaybackRequestBody(
            playlistId = uuid,
            currentTrackId = trackId
        )

        return repository.api.playPrevious(sessionToken, request).toDomain() ?: throw InvalidSessionTokenException()
    }
}
