/*
 * Token refresh request body, serialized by a generated Moshi adapter with nested AuthParameters.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * authFlow defaults to REFRESH_TOKEN_AUTH, so callers give only clientId and the token.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "AuthFlow")
    val authFlow: String = "REFRESH_TOKEN_AUTH",
    @Json(name = "ClientId")
    val clientId: String,
    @Json(name = "AuthParameters")
    val authParameters: RefreshTokenAuthParameterRequest,
)
