/*
 * Wraps the refresh token that RefreshTokenRequest nests under its AuthParameters key, written out
 * as REFRESH_TOKEN.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenAuthParameterRequest(
    @Json(name = "REFRESH_TOKEN")
    val refreshToken: String,
)
