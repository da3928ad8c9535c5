/*
 * Tests OfferingApi's request URL and response mapping. An interceptor records each request and
 * always answers with the same JSON offering. The file-level suppression lets the test reach
 * members of the package that are not otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offering.api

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

class OfferingApiTest {

    @Test
    fun offeringIsFetchedByAppAndProductAndTheLanguageTagIsLeftOutWhenNull() = runBlocking {
        val requests = mutableListOf<Request>()
        // stands in for the store server
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // No proceed call, so every call gets this fixed body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"version":"3","appId":"brand-1","bundles":[],"promotions":[],"filters":[]}"""
                    .toResponseBody("application/json".toMediaType())).build()
        }.build()
        // as network.RetrofitFactory builds it: Moshi converter, the environment's base URL
        val api = Retrofit.Builder().baseUrl("https://store.example/base/").client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(OfferingApi::class.java)

        val offering = api.fetchOffering("app-1", "buds", null)
        // The JSON appId field surfaces as brandId.
        assertEquals("brand-1", offering.brandId)
        assertEquals("3", offering.version)
        val url = requests.single().url
        // The base path /base/ is absent, so the endpoint path resolves from the host root.
        assertEquals("/api/v3/get", url.encodedPath)
        assertEquals("app-1", url.queryParameter("appId"))
        assertEquals("buds", url.queryParameter("productName"))
        // Retrofit omits a query parameter whose value is null.
        assertNull(url.queryParameter("languageTag"))

        // The fixed body repeats here; only the new request's query is checked.
        api.fetchOffering("app-1", "buds", "de-DE")
        assertEquals("de-DE", requests.last().url.queryParameter("languageTag"))
    }
}
