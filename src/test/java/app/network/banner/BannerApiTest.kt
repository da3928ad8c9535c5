package app.network.banner

import app.banner.BannerMessage
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BannerApiTest {

    @Test
    fun bannerIsFetchedFromItsUrlAndMissingFieldsHideIt() = runBlocking {
        val requests = mutableListOf<Request>()
        // Each call consumes one reply with removeFirst; a third call would throw
        // NoSuchElementException.
        val replies = ArrayDeque(listOf(
            """{"showBanner":true,"bannerTitle":"New firmware","bannerContent":"Update now"}""",
            """{"bannerTitle":"Half"}""",
        ))
        // stands in for the account server
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // The interceptor never calls proceed, so no request leaves the process.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(replies.removeFirst().toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL differs from the banner URL; the request check below shows that the full
        // URL passed to the call is the one used.
        val api = Retrofit.Builder().baseUrl("https://account.example/").client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(BannerApi::class.java)

        val url = "https://banners.example/v1/agents/a1/banner"
        assertEquals(BannerMessage(true, "New firmware", "Update now"), api.fetchBannerMessage(url, "Bearer tok").toDomain())
        assertEquals(url, requests.single().url.toString())
        // The token string is sent unchanged as the Authorization header.
        assertEquals("Bearer tok", requests.single().header("Authorization"))

        assertEquals(BannerMessage(false, "Half", ""), api.fetchBannerMessage(url, "Bearer tok").toDomain())
    }
}
