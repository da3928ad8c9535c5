/*
 * Sign-up request body carrying the client id, the username and a list of UserAttribute entries,
 * serialized by Moshi.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignupRequest(
    @Json(name = "ClientId")
    val clientId: String,
    @Json(name = "Username")
    val userName: String,
    @Json(name = "UserAttributes")
    val userAttributes: List<UserAttribute>,
)
