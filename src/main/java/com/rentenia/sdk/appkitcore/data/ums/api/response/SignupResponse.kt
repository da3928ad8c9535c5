package com.rentenia.sdk.appkitcore.data.ums.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** Answer to the sign-up of a new user. */
@Keep
data class SignupResponse(
    @Json(name = "UserConfirmed")
    val userConfirmed: Boolean = false,
    @Json(name = "UserSub")
    val userSub: String? = null,
)
