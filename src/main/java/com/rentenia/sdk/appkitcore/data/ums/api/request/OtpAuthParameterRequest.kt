/*
 * Request body that carries a user name and a preferred challenge, which defaults to EMAIL_OTP
 * unless the caller overrides it.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OtpAuthParameterRequest(
    @Json(name = "USERNAME")
    val userName: String,
    @Json(name = "PREFERRED_CHALLENGE")
    val preferredChallenge: String = "EMAIL_OTP"
)
