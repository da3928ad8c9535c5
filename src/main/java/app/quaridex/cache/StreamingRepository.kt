/*
 * Wraps the playback data source so that track fetches turn HTTP errors into domain exceptions. It
 * keeps the session token in the data source's shared state flow. updateSessionToken stores tokens
 * with a "Bearer " prefix, and sessionToken exposes that same flow for reading.
 */
package app.quaridex.cache

import app.logging.Logger2
import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException
import com.rentenia.feature.quaridex.domain.model.exception.NoSongAvailableException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import quaridex.data.PlaybackRepository
import retrofit2.HttpException
import java.io.IOException

class StreamingRepository(private val streamingNetworkDataSource: PlaybackRepository) {

    /** The current session token ("Bearer …"), null when there is none. */
    val sessionToken: StateFlow<String?> get() = streamingNetworkDataSource.sessionToken

    @Throws(InvalidSessionTokenException::class, NoSongAvailableException::class, IOException::class)
    suspend fun fetchStreamUrl(contributorId: String, audioFormat: String): StreamableTrack {
        return try {
            streamingNetworkDataSource.fetchStreamUrl(contributorId, audioFormat)
        } catch (e: HttpException) {
            // A 404 becomes NoSongAvailableException carrying the error body text, or a fixed
            // message when there is none. A 401 becomes InvalidSessionTokenException. Any other
            // HTTP code, and non-HTTP exceptions such as IOException, pass through unchanged.
            when (e.response()?.code()) {
                404 -> throw NoSongAvailableException(e.response()?.errorBody()?.string() ?: "no error message provided")
                401 -> throw InvalidSessionTokenException()
                else -> throw e
            }
        }
    }

    @Throws(InvalidSessionTokenException::class)
    suspend fun fetchStreamUrlById(id: String): StreamableTrack {
        return try {
            streamingNetworkDataSource.fetchStreamableTrack(id)
        } catch (e: HttpException) {
            // Unlike fetchStreamUrl, a 404 here is rethrown as the raw HttpException, and only 401
            // is translated.
            when (e.response()?.code()) {
                401 -> throw InvalidSessionTokenException()
                else -> throw e
            }
        }
    }

    @Throws(InvalidSessionTokenException::class, NoSongAvailableException::class, IOException::class)
    suspend fun fetchStreamUrlWithKey(contributorId: String, audioFormat: String): StreamableTrack {
        return try {
            streamingNetworkDataSource.fetchStreamUrlWithKey(contributorId, audioFormat)
        } catch (e: HttpException) {
            // Applies the same status mapping as fetchStreamUrl to the keyed request.
            when (e.response()?.code()) {
                404 -> throw NoSongAvailableException(e.response()?.errorBody()?.string() ?: "no error message provided")
                401 -> throw InvalidSessionTokenException()
                else -> throw e
            }
        }
    }

    fun updateSessionToken(sessionToken: String?) {
        // For example, "abc" is stored as "Bearer abc", and null clears the token.
        streamingNetworkDataSource.sessionToken.update {
            sessionToken?.let { "Bearer $it" }
        }
        // The token itself is a credential and is not written to the log.
        Logger2.instance.debug("PLK | StreamingNetworkDataSource | session token updated -> ${if (streamingNetworkDataSource.sessionToken.value != null) "<redacted>" else null}")
    }
}
