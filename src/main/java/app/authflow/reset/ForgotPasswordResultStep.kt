package app.authflow.reset

import flow2.BaseStep
import flow2.FlowLocations
import io.mimi.sdk.authflow.step.password.result.ForgotPasswordResultContentSection

/**
 * The reset's result: the screen that the reset's success goes to (ResetPasswordTask, success_info);
 * back returns to the forgot-password step.
 */
internal class ForgotPasswordResultStep : BaseStep(null) {
  override val contentClassType = ForgotPasswordResultContentSection::class
  override val location = FlowLocations.successInfo
}
