package app.license

import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.LicenseRequestRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class LicenseApiTest {

    @Test
    fun licenceRequestCarriesTypeAppAndAuthorizationAndARefusalIsThrownNotRead() = runBlocking {
        val requests = mutableListOf<Request>()
        val bodies = mutableListOf<String>()
        // stands in for the licence server: it always refuses
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // Writing the body into an okio Buffer captures the JSON that Moshi produced as text.
            bodies += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            // chain.proceed is never called, so this built response is the only answer; OkHttp
            // needs request, protocol, code and message set before build().
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(403).message("Forbidden")
                .body("""{"error":"not entitled"}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // as network.RetrofitFactory builds it for app.di6.ServiceProvider kind 0
        val api = Retrofit.Builder().baseUrl("https://license.example/").client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(LicenseApi::class.java)

        val request = VerifyPurchaseRequest(LicenseRequestRequest("user-1", "purchase-token", "app-1", "buds", "bundle-9", "google"), null)
        try {
            api.generateLicense(request, "google", "app-1", "Bearer id-token")
            fail("a refused licence must not come back as a licence")
        } catch (e: HttpException) {
            assertEquals(403, e.code())
        }
        // single() also fails if the client sent no request, or sent it again after the 403.
        val sent = requests.single()
        assertEquals("POST", sent.method)
        assertEquals("/fv3/license/generate/google", sent.url.encodedPath)
        assertEquals("app-1", sent.url.queryParameter("appId"))
        assertEquals("Bearer id-token", sent.header("Authorization"))
        val json = JSONObject(bodies.single())
        val licence = json.getJSONObject("licenseRequest")
        assertEquals("user-1", licence.getString("sub"))
        assertEquals("bundle-9", licence.getString("bundleId"))
        // Moshi leaves null properties out by default, so a missing receipt key passes as well as
        // a null one.
        assertTrue(!json.has("receipt") || json.isNull("receipt"))
    }
}
