package com.rentenia.sdk.appkitcore.data.ums.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** Answer of the identity provider to an auth challenge or a token refresh. */
@Keep
data class AuthResponse(
    @Json(name = "AuthenticationResult")
    val authResult: AuthenticationResult,
    @Json(name = "Session")
    val session: String? = null,
)

@Keep
data class AuthenticationResult(
    @Json(name = "IdToken")
    val idToken: String,
    @Json(name = "AccessToken")
    val accessToken: String,
    @Json(name = "RefreshToken")
    val refreshToken: String? = null,
    /** Lifetime of the tokens in seconds. */
    @Json(name = "ExpiresIn")
    val expiresIn: Long,
    @Json(name = "TokenType")
    val tokenType: String? = null,
)
