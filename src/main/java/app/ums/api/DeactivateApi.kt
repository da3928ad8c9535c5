/*
 * Declares one Retrofit POST to v1/deactivate, with appId and platform as query parameters and the
 * given idToken passed unchanged as the Authorization header.
 */
package app.ums.api

import com.rentenia.sdk.appkitcore.data.ums.api.response.DeactivateResponse
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DeactivateApi {
    @POST("v1/deactivate")
    suspend fun deactivate(
        @Query("appId") appId: String,
        @Query("platform") platform: String,
        @Header("Authorization") idToken: String
    ): DeactivateResponse
}
