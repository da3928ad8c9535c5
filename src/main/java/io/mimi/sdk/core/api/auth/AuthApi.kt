/*
 * Declares the Retrofit endpoints for the OAuth2 device flow, the token request and password
 * reset; each is a suspend call that returns the raw Response, so callers check the status and
 * body themselves.
 */
package io.mimi.sdk.core.api.auth

import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface AuthApi {
    @GET("oauth2/device_approval")
    suspend fun deviceApproval(
        @QueryMap queryFields: Map<String, String>,
    ): Response<Unit>

    @GET("oauth2/device_authorization")
    suspend fun deviceAuthorization(
        @QueryMap queryFields: Map<String, String>,
    ): Response<DeviceAuthorizationRequest>


    /**
     * Form-encoded: the map's entries are sent as the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("auth/reset-password")
    suspend fun resetPassword(
        @FieldMap formFields: Map<String, String>,
    ): Response<Unit>

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun token(
        @FieldMap formFields: Map<String, String>,
    ): Response<AuthToken>
}
