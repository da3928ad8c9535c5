/*
 * Checks that the audio-app manifest loader requests the manifest for the feature id given to the
 * data source and maps the JSON it gets back into an AudioAppManifest. It calls through Retrofit
 * and Moshi over an OkHttp client whose interceptor records each request and answers it with the
 * fixed JSON body. That lets the test assert both the exact path sent and the mapped fields,
 * including that sections missing from the JSON come out null.
 */
package agents

import agent.AudioAppManifestWakeWord
import app.audio3.AudioManifestLoader
import app.flow6.AudioAppDataSource
import audioapp.network.AudioAppApi
import com.squareup.moshi.Moshi
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** F6: an AI audio app's manifest is fetched for its feature id and mapped for the app. */
class AudioAppManifestFetcherTest {

    @Test
    fun manifestOfTheFeatureIsFetchedAndMapped() = runBlocking {
        // Filled by the interceptor; the path check uses single(), so no request or a second
        // request fails the test.
        val requests = mutableListOf<Request>()
        val json = """{"appId":"chat","version":"2","type":"webview","analyticsType":"ai_chat",
            "wakeWords":[{"identifier":"w1","phrase":"hey chat","agentId":"a7"}],
            "ui":{"url":"https://chat.example/app","title":"Chat AI","webSocketURL":null,
              "icon":{"url":"https://chat.example/i.png","backgroundGradient":["#000000","#ffffff"],"gradientAngle":45,"clipsToBounds":true}}}"""
        // stands in for the developer / audio-app service
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // chain.proceed is never called, so no connection is made; the request, protocol, code
            // and message are set because OkHttp's Response.Builder needs them to build.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = Moshi.Builder().build()
        val api = Retrofit.Builder().baseUrl("https://developer.example/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(AudioAppApi::class.java)
        val dispatchers = object : CoroutineDispatchers {}
        // The id "ai_chat_1" passed here is the one expected inside the requested path below.
        val deps = AudioAppManifestDependencies(AudioAppDataSource(api, "ai_chat_1", dispatchers, moshi), dispatchers)

        val manifest = AudioManifestLoader(deps).fetchManifest() as agent.AudioAppManifest

        assertEquals("/api/audioapp/manifest/ai_chat_1/v2.json", requests.single().url.encodedPath)
        assertEquals("2", manifest.version)
        assertEquals("webview", manifest.type)
        assertEquals(listOf(AudioAppManifestWakeWord("w1", "hey chat", "a7")), manifest.wakeWords)
        assertEquals("https://chat.example/app", manifest.ui.url)
        assertEquals("Chat AI", manifest.ui.title)
        assertEquals(listOf("#000000", "#ffffff"), manifest.ui.icon.backgroundGradient)
        // The JSON has no audio or shortcuts key, so these must map to null rather than fail the
        // parse.
        assertNull(manifest.audio)
        assertNull(manifest.shortcuts)
    }
}
