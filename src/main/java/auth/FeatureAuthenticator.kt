package auth

import app.luna2.RenteniaSdkRepository
import app.di12.AppContainer
import com.rentenia.feature.luna.domain.exception.UserNotAuthenticatedException
import android.util.Base64

/**
 * Supplies the auth credentials for a feature: the stored auth token when one is available,
 * otherwise a signature built from the account id and the user id.
 */
class FeatureAuthenticator(
    private val renteniaSdkRepository: RenteniaSdkRepository,
    private val featureId: String
) {
    /**
     * Returns the account id and the user id, each encoded with PlaybackMetadata and joined by
     * a single space.
     */
    suspend fun createSignature(): String {
        val accountId = renteniaSdkRepository.fetchAccount()
        val userId = AppContainer.fetchUserId().orEmpty()
        return Base64.encodeToString(accountId.orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_WRAP) +
            " " +
            Base64.encodeToString(userId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /**
     * Returns a valid credential for the feature.
     * Priority:
     *  1. The stored auth token, if present and not expired.
     *  2. After a token refresh (ensureSignedIn), the stored auth token read again.
     *  3. The signature from createSignature().
     * While the feature is enabled, a missing token fails with UserNotAuthenticatedException
     * instead of falling back to the signature.
     */
    suspend fun getAuthToken(): String {
        val strict = AppContainer.getConfig().isFeatureEnabled(featureId) == true
        val settings = AppContainer.getConfig().fetchSettings()
        val cached = settings.authToken
        if (cached.isNullOrBlank()) {
            if (strict) throw UserNotAuthenticatedException()
            return createSignature()
        }
        if (!isExpired(settings.expirationTime)) {
            return cached
        }

        ensureSignedIn()
        val afterRentenia = AppContainer.getConfig().fetchSettings().authToken
        if (!afterRentenia.isNullOrBlank()) return afterRentenia

        if (strict) throw UserNotAuthenticatedException()
        return createSignature()
    }

    /** A token without an expiration time counts as expired. */
    private fun isExpired(expirationTime: Long?): Boolean =
        expirationTime == null || expirationTime < System.currentTimeMillis()

    /** Refreshes the token; any failure is reported as UserNotAuthenticatedException. */
    @Throws(UserNotAuthenticatedException::class)
    suspend fun ensureSignedIn() {
        try {
            renteniaSdkRepository.refreshToken()
        } catch (e: Exception) {
            throw UserNotAuthenticatedException()
        }
    }
}
