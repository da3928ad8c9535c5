package com.rentenia.sdk.appkitcore.data.ums.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** Answer to the one-time-password request: the session that the challenge answer must carry. */
@Keep
data class RequestOtpResponse(
    @Json(name = "Session")
    val session: String,
    @Json(name = "ChallengeName")
    val challengeName: String? = null,
)
