/*
 * Runs a device-authorization login and reports progress as state transformations. It signals the
 * start, snapshots the current user and tokens, and polls the auth API for tokens within the
 * device code's lifetime. It then stores the tokens and returns the fetched profile. On any
 * exception it puts the snapshot tokens back, reports the failure with the earlier user, and
 * rethrows.
 */
package app.auth3

import app.gesture.AuthFailureUpdate
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens

internal class DeviceAuthorizationFlow(
    private val authContext: AuthContext,
    private val authorization: MimiAuthRoute.DeviceAuthorization,
) {

    suspend operator fun invoke(
        progressCallback: ((AsyncState<MimiUser?>) -> AsyncState<MimiUser?>) -> Unit,
    ): MimiUser {
        // The callback receives functions from the current state to the next, not finished states.
        progressCallback(onUserAuthenticationStarted)
        // These are read before any update so that the catch block can report the prior user and
        // restore the prior tokens.
        val currentUser = (authContext.sessionRepository.getUserFlow().state.value as AsyncState<MimiUser?>).value
        val existingTokens = authContext.sessionRepository.tokensFlow.state.value
        return try {
            val deviceAuthRequest = authorization.deviceAuthRequest
            // For example, expiresIn 300 with no interval gives a poll interval of 5 and 300 / 5 =
            // 60 retries.
            val pollInterval = deviceAuthRequest.interval ?: authContext.defaultPollInterval
            // Number of polls that fit into the device code's lifetime
            val maxRetries = deviceAuthRequest.expiresIn / pollInterval
            val newTokens = authContext.authApiClient.authenticate(
                deviceAuthRequest,
                pollInterval,
                maxRetries,
            )
            authContext.sessionRepository.tokensFlow.update(
                authContext.logTag,
                AuthTokenRefreshCoroutine(newTokens, null).asTokenUpdate(),
            )
            // The profile is copied with the anonymous id from the new tokens' user.
            // UserStateUpdate then sets the state to that user with ResultUnit before it is
            // returned.
            authContext.usersApiClient.getUserProfile().copy(
                anonymousId = newTokens.user.anonymousId,
            ).also {
                progressCallback(UserStateUpdate(it, 0))
            }
        } catch (exception: Exception) {
            // Restore the tokens held before the authorization attempt
            authContext.sessionRepository.tokensFlow.update(
                authContext.logTag,
                TokensSaveCoroutine(existingTokens as Tokens?, null).asTokenUpdate(),
            )
            // Failures in the profile fetch also land here, after the new tokens were stored, so
            // they too get rolled back.
            progressCallback(AuthFailureUpdate(currentUser, exception))
            throw exception
        }
    }

}
