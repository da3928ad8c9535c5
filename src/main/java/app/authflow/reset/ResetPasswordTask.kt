/*
 * Runs the reset request off the main thread. On success it tracks the event and navigates to the
 * success screen; on failure it shows an error message and tracks a failure event with properties
 * built from the exception.
 */
package app.authflow.reset

import app.analytics.AnalyticsTracker
import app.analytics.ErrorPropertyMapper
import app.tracking.event.ResetPasswordFailureTrackingEvent
import app.tracking.event.ResetPasswordTrackingEvent
import flow2.FlowLocations
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResetPasswordTask(
  private val step: ForgotPasswordStep,
  private val email: String,
) {
  suspend fun run() {
    try {
      withContext(Dispatchers.IO) { ResetPasswordAction(email).run() }
      val properties = mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>())
      step.successTracker.analytics.trackEvent(ResetPasswordTrackingEvent(properties = properties), null)
      step.navigator().goTo(FlowLocations.successInfo)
    } catch (error: CancellationException) {
      throw error
    } catch (error: Exception) {
      step.contentSection.showError(2132018724)
      val errorProperties = mapOf(
        "io.mimi.sdk.authflow" to ErrorPropertyMapper.buildErrorProperties(emptyMap<String, Any>(), error)
      )
      step.errorTracker.analytics.trackEvent(ResetPasswordFailureTrackingEvent(properties = errorProperties), null)
    }
  }
}
