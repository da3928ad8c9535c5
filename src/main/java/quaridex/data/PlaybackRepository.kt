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
     * Starts as null; the fetch lambdas read its current value, so set it before requesting
     * tracks.
     */
    val sessionToken = MutableStateFlow<String?>(null)

    @Throws(InvalidSessionTokenException::class)
    suspend fun fetchStreamableTrack(trackId: String): StreamableTrack {
        // Runs on the IO dispatcher; a null result, from a missing token or an unmappable
        // response, becomes InvalidSessionTokenException.
        return withContext(coroutineDispatchers.io) {
            FetchStreamableTrackLambda(
                this@PlaybackRepository,
                trackId,
            ).invoke()
        } ?: throw InvalidSessionTokenException()

    }

}
