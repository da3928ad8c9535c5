/*
 * Holds the session token shared by all playback requests and runs each fetch on the I/O
 * dispatcher. Each method builds a one-shot lambda object around this repository, and that object
 * reads sessionToken and calls api itself. The token must be set in sessionToken before any fetch.
 * While it is null, every method ends in InvalidSessionTokenException.
 */
package quaridex.data

import app.streaming.StreamableTrack
import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import quaridex.streaming.QuariDexStreamingApi

class PlaybackRepository(
    private val coroutineDispatchers: CoroutineDispatchers,
    val api: QuariDexStreamingApi,
) {
    /**
     * Starts null; callers set its value, and each fetch reads it once when it runs.
     */
    val sessionToken = MutableStateFlow<String?>(null)

    @Throws(InvalidSessionTokenException::class)
    suspend fun fetchStreamableTrack(trackId: String): StreamableTrack {
        return withContext(coroutineDispatchers.io) {
            FetchStreamableTrackLambda(
                this@PlaybackRepository,
                trackId,
            ).invoke()
        } ?: throw InvalidSessionTokenException()

    }

    /** The track after [trackId] in playlist [playlistId] (the service's "next"). */
    @Throws(InvalidSessionTokenException::class)
    suspend fun fetchStreamUrl(playlistId: String, trackId: String): StreamableTrack =
        withContext(coroutineDispatchers.io) {
            FetchStreamingUrlLambda(this@PlaybackRepository, trackId, playlistId).invoke()
        }

    /** The track before [trackId] in playlist [playlistId] (the service's "previous"). */
    @Throws(InvalidSessionTokenException::class)
    suspend fun fetchStreamUrlWithKey(playlistId: String, trackId: String): StreamableTrack =
        withContext(coroutineDispatchers.io) {
            FetchStreamingUrlWithFormatLambda(this@PlaybackRepository, trackId, playlistId).invoke()
        }
}
