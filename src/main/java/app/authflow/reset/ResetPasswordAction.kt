/*
 * Sends the password reset for an email through the auth API client, letting any failure propagate
 * to the caller.
 */
package app.authflow.reset

import core.AnalyticsProvider
import io.mimi.sdk.core.api.auth.AuthApiClient

internal class ResetPasswordAction(
  private val email: String,
) {
  suspend fun run() {
    AnalyticsProvider.authRepository.accountService.authApiClient.resetPassword(email)
  }
}
