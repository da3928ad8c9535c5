/*
 * Declares one suspending GET on config/v3 whose five arguments become query parameters, with
 * Retrofit building the implementation and parsing the body into an
 * ExperienceConfigurationResponse.
 */
package app.config

import com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response.ExperienceConfigurationResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoint for fetching an experience configuration.
 */
internal interface ExperienceConfigApi {

    @GET("config/v3")
    suspend fun fetchConfig(
        @Query("appId") appId: String,
        @Query("productName") productName: String,
        @Query("sub") sub: String?,
        @Query("platform") platform: String?,
        @Query("appVersion") appVersion: String?
    ): ExperienceConfigurationResponse
}
