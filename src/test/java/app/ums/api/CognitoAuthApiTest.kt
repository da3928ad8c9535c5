/*
 * Runs CognitoAuthApi through Retrofit and Moshi against an OkHttp interceptor. The interceptor
 * records each request and its JSON body, and answers from a queue of three canned replies in call
 * order. The test follows an email-code sign-in. requestOtp starts InitiateAuth with the USER_AUTH
 * flow and EMAIL_OTP as the preferred challenge, and returns a session. respondToAuthChallenge
 * sends that session with the code and receives tokens. refreshToken reuses InitiateAuth with the
 * REFRESH_TOKEN_AUTH flow. Each step checks the target header, path, content type and body fields,
 * and the calls must run in this order to match the queue.
 */
package app.ums.api

import com.rentenia.sdk.appkitcore.data.ums.api.request.LoginChallengeResponse
import com.rentenia.sdk.appkitcore.data.ums.api.request.LoginRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.OtpAuthParameterRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.OtpRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.RefreshTokenAuthParameterRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.RefreshTokenRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class CognitoAuthApiTest {

    @Test
    fun emailCodeSignInAsksForACodeAnswersTheChallengeAndRefreshesTheTokens() = runBlocking {
        val requests = mutableListOf<Request>()
        val bodies = mutableListOf<JSONObject>()
        // One reply is taken per call, in order; a fourth call would make removeFirst throw
        // NoSuchElementException.
        val replies = ArrayDeque(listOf(
            """{"Session":"s-1","ChallengeName":"EMAIL_OTP"}""",
            """{"AuthenticationResult":{"IdToken":"id","AccessToken":"acc","RefreshToken":"ref","ExpiresIn":3600,"TokenType":"Bearer"}}""",
            """{"AuthenticationResult":{"IdToken":"id2","AccessToken":"acc2","ExpiresIn":3600}}""",
        ))
        // stands in for the Cognito identity provider
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // The request body is written into an okio Buffer so it can be parsed as JSON; every
            // call is assumed to have a body.
            bodies += JSONObject(Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8())
            // Every reply is 200 with the AWS JSON 1.1 media type, whatever was asked.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(replies.removeFirst().toResponseBody("application/x-amz-json-1.1".toMediaType())).build()
        }.build()
        // as app.injection.UasNetworkModule builds the uas client
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // KotlinJsonAdapterFactory is added last, so Moshi uses reflection on Kotlin classes only
        // when no other adapter matches.
        val api = Retrofit.Builder().client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://uas-test.central.vendor.example/").build().create(CognitoAuthApi::class.java)

        val otp = api.requestOtp(OtpRequest(clientId = "client-1", authParameters = OtpAuthParameterRequest("a@b.example")))
        assertEquals("s-1", otp.session)
        assertEquals("AWSCognitoIdentityProviderService.InitiateAuth", requests[0].header("X-Amz-Target"))
        // Every action posts to the root path; only the X-Amz-Target header tells them apart.
        assertEquals("/", requests[0].url.encodedPath)
        // substringBefore(";") drops any charset parameter, so only the media type itself is
        // compared.
        assertEquals("application/x-amz-json-1.1", requests[0].body!!.contentType().toString().substringBefore(";"))
        assertEquals("USER_AUTH", bodies[0].getString("AuthFlow"))
        assertEquals("EMAIL_OTP", bodies[0].getJSONObject("AuthParameters").getString("PREFERRED_CHALLENGE"))

        val auth = api.respondToAuthChallenge(LoginRequest(clientId = "client-1", session = otp.session,
            loginChallengeResponse = LoginChallengeResponse("a@b.example", "123456")))
        assertEquals("AWSCognitoIdentityProviderService.RespondToAuthChallenge", requests[1].header("X-Amz-Target"))
        assertEquals("s-1", bodies[1].getString("Session"))
        assertEquals("123456", bodies[1].getJSONObject("ChallengeResponses").getString("EMAIL_OTP_CODE"))
        assertEquals("id", auth.authResult.idToken)
        assertEquals("ref", auth.authResult.refreshToken)
        // The reply's ExpiresIn of 3600 is read as a Long.
        assertEquals(3600L, auth.authResult.expiresIn)

        // the background refresh shares InitiateAuth with the code request; only its auth flow differs
        val refreshed = api.refreshToken(RefreshTokenRequest(clientId = "client-1", authParameters = RefreshTokenAuthParameterRequest("ref")))
        assertEquals("AWSCognitoIdentityProviderService.InitiateAuth", requests[2].header("X-Amz-Target"))
        assertEquals("REFRESH_TOKEN_AUTH", bodies[2].getString("AuthFlow"))
        assertEquals("ref", bodies[2].getJSONObject("AuthParameters").getString("REFRESH_TOKEN"))
        assertEquals("id2", refreshed.authResult.idToken)
        // The refresh reply carries no RefreshToken, so the parsed field is null, not the earlier
        // "ref".
        assertEquals(null, refreshed.authResult.refreshToken)
    }
}
