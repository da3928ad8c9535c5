/*
 * Challenge answer nested in a login request that maps userName and emailOtpCode to the upper-case
 * keys USERNAME and EMAIL_OTP_CODE.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginChallengeResponse(
    @Json(name = "USERNAME")
    val userName: String,
    @Json(name = "EMAIL_OTP_CODE")
    val emailOtpCode: String
)
