// Stand-in for the hearing-test SDK's API base-URL resolution endpoint and client
// (io.mimi.sdk.core.api.resolution), not in the tree and not served by a registry. Written from the
// callers: app.resolution.ResolutionProvider builds the client over Retrofit with the client id,
// app.remote.ResolutionDataSource asks it for the API base URL and how long to cache it.
package io.mimi.sdk.core.api.resolution

import io.mimi.sdk.core.MimiCoreException
import kotlin.time.Duration.Companion.seconds
import okhttp3.HttpUrl.Companion.toHttpUrl
import resolution.ResolvedApiBaseUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ResolutionApi {
    @GET("resolve")
    fun resolveApiBaseUrl(@Query("client_id") clientId: String): Call<ApiBaseUrlDto>
}

/** The resolution service's answer: the API base URL and its time to live in seconds. */
data class ApiBaseUrlDto(val url: String, val ttlSeconds: Long)

class ResolutionApiClient(private val clientId: String, private val api: ResolutionApi) {

    /** Asks the service for this client's API base URL; any failure surfaces as [MimiCoreException]. */
    fun resolveApiBaseUrl(): ResolvedApiBaseUrl {
        val response = try {
            api.resolveApiBaseUrl(clientId).execute()
        } catch (e: Exception) {
            throw MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
        if (!response.isSuccessful) {
            throw MimiCoreException.Generic("Base URL resolution failed with HTTP ${response.code()}.")
        }
        val body = response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        return ResolvedApiBaseUrl(body.url.toHttpUrl(), body.ttlSeconds.seconds)
    }
}
