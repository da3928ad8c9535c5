/*
 * Login request body that pairs a client ID and session with a nested LoginChallengeResponse;
 * challengeName defaults to EMAIL_OTP when callers leave it out.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "ClientId")
    val clientId: String,
    @Json(name = "ChallengeName")
    val challengeName: String = "EMAIL_OTP",
    @Json(name = "Session")
    val session: String,
    @Json(name = "ChallengeResponses")
    val loginChallengeResponse: LoginChallengeResponse
)
