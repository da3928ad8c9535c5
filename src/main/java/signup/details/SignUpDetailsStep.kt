/*
 * Sets up the sign-up details step of the auth flow. onCreateContent stores the content section,
 * wires its close and next callbacks, fills the header texts, binds the form views and records one
 * analytics event. Binding fails fast with a NullPointerException that names the first view it
 * cannot find. restoreEmailError shows a pending email error taken from the flow bundle, then
 * removes it so it appears only once.
 */
package signup.details

import keys.AnalyticsKeys
import app.analytics.AnalyticsService as EventTracker
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tracking.EventLogger as ActionHandler
import app.ui7.TextChangedWatcher
import app.ui7.setOnClickDefault
import signup.details.SignUpDetailsBinding as ContentBinding
import databinding.HeaderTitleSubtitleBinding as ContentBinding2
import app.dispatch.AuthFormCallbacks as ViewModelCallbacks
import com.google.android.material.textfield.TextInputLayout
import sections.ContentSectionView
import events.EventPayload
import flow2.BaseStep
import io.mimi.sdk.authflow.step.signup.details.SignUpDetailsContentSection
import tracking.EventLogger
import util.MapUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import kotlin.reflect.KClass

internal class SignUpDetailsStep : BaseStep(null) {
    /**
     * Assigned in onCreateContent, so calling restoreEmailError before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentSection: SignUpDetailsContentSection
    val eventLogger = EventLogger(27)
    val sessionTracker = EventLogger(28)
    val actionHandler = ActionHandler(0)
    val errorLogger = EventLogger(26)
    override val sectionClass: KClass<SignUpDetailsContentSection> = SignUpDetailsContentSection::class

    override fun onCreateContent(activity: Activity, headerView: ContentSectionView?, contentView: ContentSectionView?, footerView: ContentSectionView?) {
        super.onCreateContent(activity, headerView, contentView, footerView)
        val section = contentView as SignUpDetailsContentSection
        contentSection = section

        // Wraps a reference to this step's nextBtnPressed method, found by name and by a JVM
        // signature of two String parameters returning void, and hands it to the section as
        // signUpFormBinding.
        val nextPressed = ViewModelCallbacks(
            2, this, SignUpDetailsStep::class.java, "nextBtnPressed",
            "nextBtnPressed(Ljava/lang/String;Ljava/lang/String;)V", 0, 6
        )
        section.bind(::close, true)
        section.signUpFormBinding = nextPressed
        // The header and the form below are both bound from the section's first child.
        val header = ContentBinding2.bind(section.getFirstChild())
        (header.title as TextView).setText(2132018785)
        header.subtitle.setText(2132018770)

        // Binds the sign-up form; the first missing view is reported by its resource name
        val view = section.getFirstChild()
        // missingId is set before each lookup, so on failure it holds the id that came back null;
        // for example, if the email field is absent, the chain stops with missingId at 2131363292.
        var missingId = 2131363291
        val nextButton = ViewLookup.findChildViewById(view, 2131363291) as Button?
        if (nextButton != null) {
            missingId = 2131363292
            val emailField = ViewLookup.findChildViewById(view, 2131363292) as EditText?
            if (emailField != null) {
                missingId = 2131363293
                val emailLayout = ViewLookup.findChildViewById(view, 2131363293) as TextInputLayout?
                if (emailLayout != null) {
                    missingId = 2131363295
                    val passwordField = ViewLookup.findChildViewById(view, 2131363295) as EditText?
                    if (passwordField != null) {
                        missingId = 2131363296
                        // The fifth view is only checked for presence and is not passed to the
                        // binding.
                        if ((ViewLookup.findChildViewById(view, 2131363296) as TextInputLayout?) != null) {
                            section.detailsBinding = ContentBinding(view as ConstraintLayout, nextButton, emailField, emailLayout, passwordField)
                            nextButton.setOnClickDefault(section::onNext)
                            // Each text change clears the errors on both the field and its layout,
                            // so an error from restoreEmailError goes away once the user types.
                            emailField.addTextChangedListener(TextChangedWatcher {
                                emailField.error = null
                                emailLayout.error = null
                            })

                            val map = MapUtils.mapOf("io.mimi.sdk.authflow", AnalyticsKeys.PACKAGE)
                            (eventLogger.tracker as EventTracker).trackEvent(EventPayload(map), null)
                            // Returning here skips the throw below, which only runs when a lookup
                            // failed.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource, which
        // would replace the NullPointerException below.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun restoreEmailError() {
        val bundle = flowController().flowData().bundle
        // Checking for the key and then removing it shows each stored email error once; a later
        // call does nothing until the key is set again.
        if (bundle.containsKey("signup_email_error")) {
            val binding = contentSection.detailsBinding
            val error = contentSection.view.context.getString(2132018772)
            (binding.emailInputLayout as TextInputLayout).error = error
            bundle.remove("signup_email_error")
        }
    }
}
