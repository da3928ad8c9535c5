package quaridex.streaming

import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody
import com.rentenia.feature.quaridex.data.network.streaming.response.StreamableTrackResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Play-kit streaming service: each call starts a track of the session's playlist and returns it. */
interface QuariDexStreamingApi {

    /** Starts the playlist (or the given track of it). */
    @POST("api/audioapp/playback/play")
    suspend fun play(
        @Header("X-Session-Token") sessionToken: String,
        @Body request: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse

    /** The track after the current one. */
    @POST("api/audioapp/playback/next")
    suspend fun playNext(
        @Header("X-Session-Token") sessionToken: String,
        @Body request: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse

    /** The track before the current one. */
    @POST("api/audioapp/playback/previous")
    suspend fun playPrevious(
        @Header("X-Session-Token") sessionToken: String,
        @Body request: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse
}
