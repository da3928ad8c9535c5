/*
 * Drives the forgot-password screen of the auth flow. bindViews wires the header, the error card
 * and the reset form, then records that the screen appeared. Submitting records an attempt and
 * launches ResetPasswordTask, which reads contentSection, successTracker and errorTracker from
 * this step, so bindViews must run before any submit.
 */
package app.authflow.reset

import analytics4.EventTracker
import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.tracking.event.ResetPasswordAppearTrackingEvent
import app.tracking.event.ResetPasswordAttemptTrackingEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui7.setOnClick
import bindings.AuthHeaderBinding
import bindings.ResetFormBinding
import com.google.android.material.textfield.TextInputLayout
import flow2.BaseStep
import flow2.FlowLocations
import forms.InputFormatter
import io.mimi.sdk.authflow.step.password.input.ForgotPasswordContentSection
import sections.ContentSectionView

internal class ForgotPasswordStep : BaseStep(null) {
  override val contentClassType = ForgotPasswordContentSection::class
  override val location = FlowLocations.FORGOT_PASSWORD
  private val shownTracker = EventTracker(17)
  val resetTracker = EventTracker(21)
  private val backTracker = EventTracker(18)
  val successTracker = EventTracker(20)
  val errorTracker = EventTracker(19)
  private val formatter = InputFormatter(0)

  /**
   * Set only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var contentSection: ForgotPasswordContentSection
  override fun bindViews(
    activity: Activity,
    topOverlay: ContentSectionView?,
    contentView: ContentSectionView?,
    bottomOverlay: ContentSectionView?
  ) {
    super.bindViews(activity, topOverlay, contentView, bottomOverlay)

    // The content view must be a ForgotPasswordContentSection, otherwise this cast throws
    // ClassCastException.
    contentSection = contentView as ForgotPasswordContentSection

    contentSection.bind(::goBack, true)

    contentSection.headerBinding = AuthHeaderBinding.bind(contentSection.contentView)
    contentSection.headerBinding.title.setText(2132018723)

    (contentSection.headerBinding.errorBinding.errorCard as CardView).setOnClick {
      contentSection.hideErrorView()
    }

    // Look up the reset form's views; a missing one fails with its resource name
    val view = contentSection.contentView
    // missingId always holds the ID of the lookup about to run, so when one returns null the
    // exception below names that view and no later lookup is attempted.
    var missingId = 2131362222
    val inputText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131362222)
    if (inputText != null) {
      missingId = 2131362223
      val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362223)
      if (inputLayout != null) {
        missingId = 2131363226
        val submitButton = ViewBindings.findChildViewById<Button>(view, 2131363226)
        if (submitButton != null) {
          // The binding is built only once all three views are found.
          contentSection.inputBinding = ResetFormBinding(view as ConstraintLayout, inputText, inputLayout, submitButton)
          contentSection.attachInputListeners(inputLayout, inputText)

          // The email text is read when the button is pressed, not when the listener is attached.
          submitButton.setOnClick { resetPasswordButtonPressed(inputText.text.toString()) }

          shownTracker.analytics.trackEvent(
            ResetPasswordAppearTrackingEvent(properties = mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>())),
            null,
          )
          // Returning here skips the missing-view exception below.
          return
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /** Tracks the attempt, then runs the reset for [email] (ResetPasswordTask) in the step's fragment scope. */
  fun resetPasswordButtonPressed(email: String) {
    resetTracker.analytics.trackEvent(
      ResetPasswordAttemptTrackingEvent(properties = mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>())),
      null,
    )
    // If the step has no fragment, the attempt is still tracked but no reset runs; launching in
    // lifecycleScope ties the task to the fragment's lifecycle.
    fragment()?.lifecycleScope?.launch { ResetPasswordTask(this@ForgotPasswordStep, email).run() }
  }
}
