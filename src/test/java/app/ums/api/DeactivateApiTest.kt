/*
 * Checks the request that DeactivateApi builds. An OkHttp interceptor records each request and
 * always answers 200 with a success body. The test checks that deactivate sends a POST to the
 * deactivate path, puts the app id and platform in query parameters, and passes the id token as
 * the Authorization header exactly as given. It also checks that the success flag is parsed from
 * the reply.
 */
package app.ums.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DeactivateApiTest {

    @Test
    fun deactivationPostsAppAndPlatformWithTheRawIdToken() = runBlocking {
        val requests = mutableListOf<Request>()
        // stands in for the UAS user API
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // The canned reply ignores the request, so only the recorded request is under test.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"success":true}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // as app.injection.UasNetworkModule builds the user-api client
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://uas-test-user-api.central.vendor.example/").build().create(DeactivateApi::class.java)

        assertTrue(api.deactivate("app-1", "android", "id.token.sig").success)
        // single() fails unless the call made exactly one request.
        val sent = requests.single()
        assertEquals("POST", sent.method)
        assertEquals("/v1/deactivate", sent.url.encodedPath)
        assertEquals("app-1", sent.url.queryParameter("appId"))
        assertEquals("android", sent.url.queryParameter("platform"))
        // The header holds the raw token with no scheme prefix such as "Bearer".
        assertEquals("id.token.sig", sent.header("Authorization"))
    }
}
