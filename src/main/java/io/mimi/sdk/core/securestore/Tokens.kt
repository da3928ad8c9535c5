/*
 * Holds an access token with its expiry, plus an optional refresh token and expiry, for storage by
 * the auth store; the factory copies all four from an AuthToken.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import io.mimi.sdk.core.model.auth.AuthToken
import java.util.Date

@Keep
data class Tokens(
    internal val accessToken: String,
    internal val accessTokenExpiresAt: Date,
    internal val refreshToken: String?,
    internal val refreshTokenExpiresAt: Date?,
) {
    internal companion object {

        /**
         * Maps each AuthToken field to the same-named field without checks, so an access token
         * that has already expired is still kept.
         */
        internal fun toTokens(authToken: AuthToken): Tokens {
            return Tokens(
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.accessTokenExpiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt
            )
        }
    }
}
