package app.playback

import com.rentenia.feature.quaridex.data.network.streaming.requestbody.StreamingPlaybackRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class PlaybackServiceTest {

    /** Stands in for the play-kit playback server: records the request, answers with one track. */
    private class PlaybackServer : Interceptor {
        /**
         * Requests are appended in call order, and the test expects exactly one.
         */
        val requests = mutableListOf<Request>()
        /**
         * chain.proceed is never called, so no request leaves this interceptor.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            requests += chain.request()
            val json = """{"id":"t2","playback":{"type":"hls","streamingUrl":"https://cdn.example/t2.m3u8"},
                "title":"Song","artist":"Band","duration":215,"artworkUrl":"https://cdn.example/t2.jpg"}"""
            // The JSON media type on the body lets the Moshi converter read the reply.
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }
    }

    @Test
    fun nextTrackIsRequestedWithTokenAndPlaylistAndParsed() = runBlocking {
        val server = PlaybackServer()
        // Retrofit requires a base URL that ends in "/". The service's relative path resolves
        // against it to /v1/playback/next.
        val service = Retrofit.Builder()
            .baseUrl("https://playkit.example/")
            .addConverterFactory(MoshiConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .build()
            .create(PlaybackService::class.java)

        val track = service.playNext("Bearer tok", StreamingPlaybackRequestBody("pl-1", "t1")).toDomain()

        assertEquals("t2", track.id)
        assertEquals("https://cdn.example/t2.m3u8", track.playback.streamingUrl)
        assertEquals(215, track.duration)
        val request = server.requests.single()
        assertEquals("POST /v1/playback/next", "${request.method} ${request.url.encodedPath}")
        assertEquals("Bearer tok", request.header("Authorization"))
        // The body is written into an okio Buffer and read back as UTF-8. This compares the
        // serialized field names of StreamingPlaybackRequestBody("pl-1", "t1") exactly.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals("""{"playlistId":"pl-1","currentTrackId":"t1"}""", body)
    }
}
