/*
 * Serializes a one-time-password auth request to JSON through a generated Moshi adapter.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * authFlow defaults to USER_AUTH, so callers supply only clientId and parameters.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OtpRequest(
    @Json(name = "AuthFlow")
    val authFlow: String = "USER_AUTH",
    @Json(name = "ClientId")
    val clientId: String,
    @Json(name = "AuthParameters")
    val authParameters: OtpAuthParameterRequest,
)
