// Stand-in for the hearing-test SDK's token response (io.mimi.sdk.core.model.auth.AuthToken),
// not in the tree and not served by a registry; fields taken from the app's callers.
package io.mimi.sdk.core.model.auth

import io.mimi.sdk.core.model.MimiUser
import java.util.Date

data class AuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String?,
    val refreshTokenExpiresAt: Date?,
    val user: MimiUser,
    val idToken: String? = null,
    val expiresIn: Long = 0,
)
