// Stand-in for the hearing-test SDK's remote configuration endpoint and client
// (io.mimi.sdk.core.api.config), not in the tree and not served by a registry. Written from the
// callers: ApiClientProvider builds the client over Retrofit, EventDispatcher reads the account
// portal URL from the fetched configuration.
package io.mimi.sdk.core.api.config

import io.mimi.sdk.core.MimiCoreException
import retrofit2.Response
import retrofit2.http.GET

interface RemoteConfigApi {
    @GET("config")
    suspend fun fetchRemoteConfig(): Response<RemoteConfigDto>
}

data class AccountPortalDto(val url: String? = null)

data class FeaturesDto(val accountPortal: AccountPortalDto = AccountPortalDto())

/** The SDK's configuration as the cloud sends it. */
data class RemoteConfigDto(val features: FeaturesDto = FeaturesDto())

class RemoteConfigApiClient(private val remoteConfigApi: RemoteConfigApi) {

    /** Fetches the configuration; any failure surfaces as [MimiCoreException]. */
    suspend fun fetchRemoteConfig(): RemoteConfigDto {
        val response = try {
            remoteConfigApi.fetchRemoteConfig()
        } catch (e: Exception) {
            throw MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
        if (!response.isSuccessful) {
            throw MimiCoreException.Generic("Remote config request failed with HTTP ${response.code()}.")
        }
        return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
    }
}
