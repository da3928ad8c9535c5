/*
 * Runs a passwordless email sign-in against an auth API. signUp reads a manifest to find the
 * passwordless client id and stores it, then tries to register the email. It then requests an OTP
 * and stores the email and the returned session. requestOtpWithEmail asks for a new OTP session
 * using the stored client id and email. refreshSession trades the stored refresh token for new id
 * and access tokens and an expiry time. The methods share state only through SessionStore keys, so
 * signUp must have run first for the stored client id and email to exist.
 */
package app.manifest

import app.auth.SessionStore
import dispatchers.CoroutineDispatchers
import app.injection.ServiceFactory
import app.logging.Logger2
import app.ums.api.CognitoAuthApi
import app.ums.api.ManifestApi
import com.rentenia.sdk.appkitcore.data.ums.api.request.OtpAuthParameterRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.OtpRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.RefreshTokenAuthParameterRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.RefreshTokenRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.SignupRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.UserAttribute
import com.rentenia.sdk.appkitcore.data.ums.api.response.UmsManifestResponse
import kotlinx.coroutines.withContext

internal class UmsRepository(
    internal val authApiProvider: ServiceFactory,
    private val manifestApiProvider: ServiceFactory,
    internal val apiProvider: ServiceFactory,
    internal val umsDataSource: SessionStore,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    suspend fun signUp(email: String) {
        val manifestApiService = manifestApiProvider.createService<ManifestApi>()
        val manifestResponse = manifestApiService.fetchManifest()

        // If no strategy has type "passwordless", sign-up stops quietly before anything is stored
        // or sent.
        val clientId = fetchClientId(manifestResponse) ?: return

        umsDataSource.writeEncrypted(key = "clientId", value = clientId)

        // A failed signup is only logged and the flow carries on to the OTP request, so an email
        // that is already registered still gets a code.
        try {
            val authApiService = authApiProvider.createService<CognitoAuthApi>()

            authApiService.signUp(
                request = SignupRequest(
                    clientId = clientId,
                    userName = email,
                    userAttributes = listOf(UserAttribute(value = email))
                )
            )
        } catch (e: Exception) {
            Logger2.instance.error(message = "UmsRepository | Signup exception: ${e.message}")
        }

        // Unlike the signup call, this OTP request runs on the IO dispatcher and its exceptions
        // reach the caller. The email and session are written only after the request succeeds.
        withContext(coroutineDispatchers.io) {
            val authApiService = authApiProvider.createService<CognitoAuthApi>()
            val otpResponse = authApiService.requestOtp(
                request = OtpRequest(
                    clientId = clientId,
                    authParameters = OtpAuthParameterRequest(
                        userName = email
                    )
                )
            )

            umsDataSource.writeEncrypted(key = "email", value = email)
            umsDataSource.writeEncrypted(key = "session", value = otpResponse.session)
        }
    }

    private fun fetchClientId(response: UmsManifestResponse): String? {
        // find returns the first matching strategy, so any later strategies with the same type are
        // ignored.
        val passwordlessClientId = response
            .strategies
            .find { strategy ->
                strategy.type == "passwordless"
            }?.clientId

        return passwordlessClientId
    }

    suspend fun requestOtpWithEmail() {
        val authApiService = authApiProvider.createService<CognitoAuthApi>()

        // A missing client id or email is sent as an empty string instead of ending early, unlike
        // in refreshSession.
        val clientId = umsDataSource.readDecrypted(key = "clientId").orEmpty()
        val email = umsDataSource.readDecrypted(key = "email").orEmpty()

        val otpResponse = authApiService.requestOtp(
            request = OtpRequest(
                clientId = clientId,
                authParameters = OtpAuthParameterRequest(
                    userName = email
                )
            )
        )

        // This overwrites the session stored by signUp, so only the latest OTP session is kept.
        umsDataSource.writeEncrypted(key = "session", value = otpResponse.session)
    }

    suspend fun refreshSession() {
        // Without a stored client id or refresh token, the method returns before any network call
        // and changes nothing.
        val clientId = umsDataSource.readDecrypted(key = "clientId") ?: return
        val oldRefreshToken = umsDataSource.readDecrypted(key = "refreshToken") ?: return

        val authApiService = authApiProvider.createService<CognitoAuthApi>()

        val refreshTokenResponse = authApiService.refreshToken(
            request = RefreshTokenRequest(
                clientId = clientId,
                authParameters = RefreshTokenAuthParameterRequest(refreshToken = oldRefreshToken)
            )
        )

        umsDataSource.writeEncrypted(
            key = "idToken",
            value = refreshTokenResponse.authResult.idToken
        )

        umsDataSource.writeEncrypted(
            key = "accessToken",
            value = refreshTokenResponse.authResult.accessToken
        )

        // The stored refresh token is only replaced when the response carries a new one.
        val updatedRefreshToken = refreshTokenResponse.authResult.refreshToken
        if (updatedRefreshToken.isNullOrEmpty().not()) {
            umsDataSource.writeEncrypted(
                key = "refreshToken",
                value = updatedRefreshToken
            )
        }

        // expiresIn is multiplied by 1000 to get milliseconds, so a value of 3600 sets the expiry
        // to the current time plus 3,600,000 ms.
        umsDataSource.setExpirationTime(
            timestamp = System.currentTimeMillis() + refreshTokenResponse
                .authResult
                .expiresIn
                .times(1000)
        )

        // This runs last, after the tokens and the expiry time have been written.
        umsDataSource.restoreSession()
    }
}
