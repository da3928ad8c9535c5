/*
 * Retrofit declaration of three authorized POST calls that step playback back, start it, or step
 * it forward, each sending the same request body type and decoding a StreamableTrackResponse.
 */
package app.playback

import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody
import com.rentenia.feature.quaridex.data.network.streaming.response.StreamableTrackResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PlaybackService {

    /**
     * The token goes into the Authorization header exactly as passed, so any scheme prefix must
     * already be part of the string.
     */
    @POST("/v1/playback/prev")
    suspend fun playPrevious(
        @Header("Authorization") authToken: String,
        @Body body: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse

    @POST("/v1/playback/play")
    suspend fun play(
        @Header("Authorization") authToken: String,
        @Body body: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse

    @POST("/v1/playback/next")
    suspend fun playNext(
        @Header("Authorization") authToken: String,
        @Body body: StreamingPlaybackRequestBody,
    ): StreamableTrackResponse
}
