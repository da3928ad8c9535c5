/*
 * Adds the SDK version header and a bearer access token to each outgoing request, except token
 * requests and user-creation POSTs. When a request gets a 401, it retries once under a lock shared
 * by all instances. If that retry is also refused, it gets new tokens, stores them through
 * tokenWriter, and sends the request a final time. New tokens come from a refresh-token grant or,
 * for anonymous users, a password grant. Tokens are read through tokenSupplier on every use, so a
 * write made by one thread is seen by the others.
 */
package io.mimi.sdk.core.api

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import version.SdkVersion
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The lambda parameters are called at each use rather than read once, so the token URL, user and
 * tokens always reflect the current state.
 */
internal class AuthInterceptor(
    private val tokenUrl: () -> HttpUrl?,
    private val clientCredentials: ClientCredentials,
    private val userProfileSupplier: () -> MimiUser?,
    private val tokenSupplier: () -> Tokens?,
    private val tokenWriter: (tokens: Tokens?) -> Unit,
    moshi: Moshi,
) : Interceptor {
    /**
     * Built only when a token response is first parsed.
     */
    private val authTokenAdapter: JsonAdapter<AuthToken> by lazy {
        moshi.adapter(AuthToken::class.java)
    }

    /**
     * Worst case per call: the first send returns 401, the locked retry returns 401, and the send
     * after a refresh is the one returned. That is three sends of the request plus one or two
     * token calls.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val realChain = chain as RealInterceptorChain

        val originalRequest = realChain.request()
        val newRequest = addVersionHeader(originalRequest)

        // Token requests and user-creation POSTs are sent as the chain gave them, with no
        // Authorization header added.
        if (newRequest.noAuthRequired()) {
            return realChain.proceed(originalRequest)
        }

        var response = newRequest.authenticateAndProceed(chain)

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The refused response is closed before retrying so its body and connection are
            // released.
            response.close()
            response = newRequest.refreshAndProceed(chain)
        }

        return response
    }

    private fun Request.authenticateAndProceed(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain

        val authenticatedRequest = addAuthToken(this)

        return realChain.proceed(authenticatedRequest)
    }

    /**
     * The token request and the creation of a user (POST users); the signed-in user's own POSTs
     * (users/me/elevate, users/me/merge) carry the token.
     */
    private fun Request.noAuthRequired(): Boolean =
        method == "POST" && url.encodedPath.let {
            it.contains("oauth2/token") || it.endsWith("users")
        }

    private fun Request.refreshAndProceed(chain: Interceptor.Chain): Response {
        // The lock is the class object, so refreshes are serialized across all instances.
        // Re-sending first lets a thread that waited use tokens another thread has just stored,
        // instead of refreshing again.
        synchronized(AuthInterceptor::class) {
            val response = authenticateAndProceed(chain)
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                response.close()

                refreshAndPersistToken(chain)

                return authenticateAndProceed(chain) // try again with a new token
            }
            return response
        }
    }

    /**
     * An exception from the refresh grant is logged and treated as no token. If nothing was
     * obtained and the user is anonymous, the password grant is tried. Example: with no stored
     * refresh token and a non-anonymous user, newToken stays null and tokenWriter receives null.
     */
    private fun refreshAndPersistToken(chain: Interceptor.Chain) {
        val tokens = tokenSupplier()
        var newToken: AuthToken? = null

        if (tokens?.refreshToken != null) {
            newToken = try {
                refreshAuthToken(tokens.refreshToken, chain)
            } catch (e: Exception) {
                log.w("Failed to get auth token.", e)
                null
            }
        }
        // That call has failed or we don't have tokens yet, so we try to reauthenticate with a
        // user id

        val user = userProfileSupplier()
        if (user != null && newToken == null && user.anonymous) {
            // reauthenticateAnonymousUser is not suspending, so runBlocking just runs it on the
            // current thread. Exceptions it throws are not caught here and leave intercept.
            newToken = runBlocking { reauthenticateAnonymousUser(user, chain) }
        }

        val tokens2 = newToken?.let { Tokens.toTokens(it) }
        tokenWriter(tokens2)
    }

    @VisibleForTesting
    @Throws(IOException::class)
    internal fun refreshAuthToken(refreshToken: String, chain: Interceptor.Chain): AuthToken? {
        val refreshRequestBody =
            FormBody.Builder()
                .add("client_id", clientCredentials.id)
                .add("client_secret", clientCredentials.secret)
                .add("grant_type", AuthGrantType.REFRESH_TOKEN.type)
                .add("refresh_token", refreshToken)
                .build()

        val request =
            Request.Builder()
                .url(tokenUrl()!!)
                .addHeader("mimi-core-android-version", SdkVersion.VERSION)
                .method("POST", refreshRequestBody)
                .build()

        val realChain = chain as RealInterceptorChain
        // proceed sends the token request only through the interceptors after this one, so it does
        // not re-enter this interceptor.
        val response = realChain.proceed(request)

        // A non-2xx status gives null even when a body is present. Malformed JSON makes fromJson
        // throw.
        val tokenJson = response.body?.string()
        return if (response.isSuccessful && tokenJson != null) {
            authTokenAdapter.fromJson(tokenJson)
        } else {
            null
        }
    }

    @VisibleForTesting
    internal fun reauthenticateAnonymousUser(user: MimiUser, chain: Interceptor.Chain): AuthToken? {
        val reauthRequestBody =
            FormBody.Builder()
                .add("client_id", clientCredentials.id)
                .add("client_secret", clientCredentials.secret)
                .add("grant_type", AuthGrantType.PASSWORD.type)
                .add("username", user.anonymousId)
                .add("scope", AuthScope.EMAIL.scope)
                .add("password", "anonymous")
                .build()

        val reauthRequest =
            Request.Builder()
                .url(tokenUrl()!!)
                .addHeader("mimi-core-android-version", SdkVersion.VERSION)
                .method("POST", reauthRequestBody)
                .build()

        val realChain = chain as RealInterceptorChain
        val response = realChain.proceed(reauthRequest)

        val authTokenJson = response.body?.string()
        return if (response.isSuccessful && authTokenJson != null) {
            authTokenAdapter.fromJson(authTokenJson)
        } else {
            null
        }
    }

    @VisibleForTesting
    internal fun addAuthToken(request: Request): Request {
        // With no stored access token, the request goes out without Authorization and the server
        // decides.
        val accessToken = tokenSupplier()?.accessToken
        var newRequest = request
        if (accessToken != null) {
            newRequest =
                addNewHeader(request, "Authorization", "Bearer $accessToken")
        }
        return newRequest
    }

    /**
     * addHeader appends, so if the request already has this header name, it ends up carrying two
     * values.
     */
    private fun addNewHeader(request: Request, newHeader: String, headerValue: String): Request {
        val requestHeaders = request.headers

        return request
            .newBuilder()
            .apply {
                headers(requestHeaders)
                addHeader(newHeader, headerValue)
            }
            .build()
    }

    @VisibleForTesting
    internal fun addVersionHeader(request: Request): Request {
        return addNewHeader(
            request,
            "mimi-core-android-version",
            SdkVersion.VERSION
        )
    }

    private val log by Log
}
