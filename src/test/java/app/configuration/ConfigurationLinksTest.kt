/*
 * Tests the configuration repository's link and promotion fetches against an in-process OkHttp
 * interceptor instead of a real server. Each test builds a repository whose Retrofit API goes
 * through that interceptor, and every requested URL is recorded in a shared list. The tests then
 * check the query string each fetch builds and how the JSON fields are mapped onto the app's link
 * and promotion results. The suppressed visibility diagnostics let the test reach members that
 * would otherwise be hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.configuration

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.analytics4.Region2
import app.experience.storage.OnboardingStore
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** K7 / H3: the configuration server's links and promotions, through the Retrofit API built as ComponentProvider builds it. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationLinksTest {
    /**
     * Every repository built in a test writes to this list, so urls.last() is always the most
     * recent request, whichever repository made it.
     */
    private val urls = mutableListOf<String>()

    /** Stands in for the configuration server: answers every request with [body] and [code]. */
    private fun repository(code: Int, body: String): ConfigurationRepository {
        // The interceptor never calls chain.proceed, so no request leaves the process, and every
        // call gets the same code and body whatever its path or query.
        val server = Interceptor { chain ->
            urls += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // The base URL's host is never contacted because the interceptor answers first; it only
        // appears as the prefix of the recorded URLs. Moshi with the Kotlin reflection adapter
        // maps the JSON onto the API's Kotlin response types.
        val api = Retrofit.Builder().baseUrl("https://undefined/")
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
                com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
            .build().create(app.configuration2.ConfigurationApi::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("onb", Context.MODE_PRIVATE)
        // The empty object can implement CoroutineDispatchers only because every member of that
        // interface has a default, and the repository gets those defaults.
        return ConfigurationRepository(api, object : dispatchers.CoroutineDispatchers {}, OnboardingStore(prefs))
    }

    @Test
    fun deviceAndAppLinksAreFetchedAndMapped() = runBlocking {
        // Each server key maps to a distinct short value, so a swapped mapping would show; for
        // example, findMy must come out as the device's findMyLink "fm".
        val json = """{"zalmeMex":"z","customerSupport":"cs","findMy":"fm","multipointSupport":"mp",
            "privacyPolicy":"pp","termsConditions":"tc","userGuides":"ug","announceCallerId":"ac"}"""
        val device = FetchDeviceLinks(repository(200, json), "app1", "en-US", "bud2").invoke()
        assertEquals(listOf("fm", "ug", "tc", "pp", "cs"),
            listOf(device.findMyLink, device.userGuideLink, device.termsAndConditionsLink, device.privacyPolicyLink, device.customerSupportLink))
        // The device fetch puts productName between appId and languageTag; the app-links fetch
        // below leaves productName out.
        assertEquals("https://undefined/links/v1?appId=app1&productName=bud2&languageTag=en-US", urls.last())
        val app = FetchAppLinks(repository(200, json), "app1", "en-US").invoke()
        assertEquals(listOf("tc", "cs", "pp"), listOf(app.termsAndConditionsLink, app.supportLink, app.privacyLink))
        assertEquals("https://undefined/links/v1?appId=app1&languageTag=en-US", urls.last())
    }

    @Test
    fun promotionsUseTheSelectedRegionAndFailToNull() = runBlocking {
        val json = """{"version":"3","webViewLink":"w","promotions":[{"backgroundImageURI":"b","description":"d",
            "link":"l","iconImageURI":"i","promotionId":"p1","orderNumber":2,"type":"Large"}]}"""
        val repo = repository(200, json)
        // The selected Region2.CANADA is sent as region=can in the promotions query.
        repo.onboardingPreferences.setSelectedRegion(Region2.CANADA)
        val result = FetchPromotionsByAppId("app1", repo, "de").invoke()!!
        assertEquals("https://undefined/promotions/v1?appId=app1&region=can&productId=de", urls.last())
        assertEquals(listOf("3", "w", "l", "b"), listOf(result.version, result.externalUrl, result.promotions.single().targetUrl, result.promotions.single().backgroundUrl))
        // For appId bragiai the query carries region=region2 instead of the selected region, as
        // the next assertion shows.
        FetchPromotionsByAppId("bragiai", repo, "de").invoke()
        assertEquals("https://undefined/promotions/v1?appId=bragiai&region=region2&productId=de", urls.last())
        // A 500 answer makes the promotions fetch return null rather than throw.
        assertNull(FetchPromotionsByAppId("app1", repository(500, "{}"), "de").invoke())
    }
}
