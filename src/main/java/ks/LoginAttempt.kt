/*
 * Runs one login attempt for a LoginStep. It shows a loading state, authenticates off the calling
 * context, and on success records the result and advances the flow. On failure it shows an error
 * message and tracks an auth error event. The finally block hides the loading indicator in every
 * path. Because it reads loginStep.contentSection, LoginStep.onCreateContent must have set that
 * lateinit field first.
 */
package ks

import app.analytics.ErrorPropertyMapper
import app.store2.d
import maps.MapUtils
import es.AuthErrorEvent
import io.mimi.sdk.authflow.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import flow2.FlowLocations

internal suspend fun loginAttempt(loginStep: LoginStep, username: String, password: String) {
    try {
        loginStep.contentSection.showLoading()
        // loginAction runs on Dispatchers.IO; withContext suspends here and resumes on the
        // caller's context with the returned user.
        val user = withContext(Dispatchers.IO) {
            loginAction(username, password)
        }
        loginStep.log.d("Authenticated user: $user")

        loginStep.errorEvents.sendSignUpFlow()
        // navigate runs before the flag is written, so login_success lands in the state of the
        // step that is current after moving NEXT. LoginStep.tearDown checks that key on
        // navigator().currentStep() to decide whether to report the flow as finished.
        loginStep.navigator().navigate(FlowLocations.NEXT)
        loginStep.navigator().currentStep().state.putBoolean("login_success", true)
    } catch (e: Exception) {
        // Only an exception whose cause is an IOException yields the no-network message. An
        // IOException thrown directly, with no such cause, gets the generic login-failed text.
        val errorMsg = if (e.cause is IOException) R.string.msg_no_network else R.string.msg_login_failed
        loginStep.contentSection.showError(errorMsg)

        loginStep.log.e("Failed to authenticate.", e)
        // The error properties are built from an empty base map plus the exception, then nested
        // under the io.mimi.sdk.authflow key.
        val event = AuthErrorEvent(
            MapUtils.singleEntry("io.mimi.sdk.authflow", ErrorPropertyMapper.buildErrorProperties(emptyMap(), e))
        )
        loginStep.forgotEvents.analytics.track(event, null)
    } finally {
        loginStep.contentSection.hideLoading()
    }
}
