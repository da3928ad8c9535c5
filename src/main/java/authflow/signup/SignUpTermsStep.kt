/*
 * Runs the sign-up terms step. bindViews casts the content section, stores it in contentSection,
 * attaches the header, error card, terms and content bindings to it, and routes taps and checkbox
 * changes to the section's toggle and continue-button methods. The finish button moves the flow
 * on, while the "e-mail has account" action goes back to step 1 and stores a string resource id
 * under "signup_email_error". refreshEmailError shows that text on the error card and then removes
 * the key, so the error is shown once. bindViews must run before refreshEmailError, because
 * contentSection is lateinit.
 */
package authflow.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AuthFlowEvent
import app.binding.HeaderBinding
import app.binding.SignUpTermsBinding
import app.binding.SignUpTermsContentBinding
import authflow.tracking.AuthFlowEventFactory
import authflow.tracking.AuthFlowStepFactory
import flow2.BaseStep
import flowsection.StepSection
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.terms.SignUpTermsContentSection
import kotlin.reflect.KClass
import ui.anim.fadeView
import app.experience5.onClick
import app.experience5.onClickDefault
import app.events.AnalyticsEvent
import flow2.FlowLocations
import flow2.StepLocation

internal class SignUpTermsStep : BaseStep(null) {

    /**
     * Assigned only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentSection: SignUpTermsContentSection

    private val stepFactory = AuthFlowStepFactory()
    private val eventFactory = AuthFlowEventFactory()

    override val sectionClass: KClass<SignUpTermsContentSection> = SignUpTermsContentSection::class

    override fun bindViews(
        host: Activity,
        sectionView: StepSection?,
        content: StepSection?,
        footer: StepSection?
    ) {
        super.bindViews(host, sectionView, content, footer)
        // The unchecked cast throws if content is null or is a different section type.
        val sectionModel = content as SignUpTermsContentSection
        contentSection = sectionModel

        sectionModel.bind(::close, true)
        sectionModel.onEmailHasAccountButtonPressed = ::emailInUseErrorClicked
        sectionModel.headerBinding = HeaderBinding.bind(sectionModel.rootView)
        // The error card sits inside the header layout and is stored on the section, so
        // refreshEmailError and onErrorClicked both reach the same views.
        val errorBinding = sectionModel.headerBinding.errorLayout
        sectionModel.errorBinding = errorBinding
        errorBinding.errorCardContainer.onClickDefault(sectionModel::onErrorClicked)
        sectionModel.headerBinding.collapsedTitle.setText(R.string.auth_header_terms_title)
        sectionModel.headerBinding.options.visibility = View.GONE

        val binding = SignUpTermsBinding.bind(sectionModel.rootView)
        sectionModel.binding = binding
        binding.finishButton.onClickDefault(::finishBtnPressed)

        val contentBinding = SignUpTermsContentBinding.bind(sectionModel.binding.root)
            .also { sectionModel.contentSectionBinding = it }

        with(contentBinding) {
            // The row containers are disabled, and each row's frame, text and content views toggle
            // its checkbox through the onClick handlers set below.
            receiveUpdatesContainer.isEnabled = false
            privacyContainer.isEnabled = false

            // The skip flag is set on the section before the ACTION_VIEW activity starts;
            // startActivity throws ActivityNotFoundException if no app can handle the URI.
            privacy.onLinkClick = {
                sectionModel.skipPrivacyToggle = true
                val context = sectionModel.view.context
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.vendor.example/en/privacy/")),
                    null
                )
            }
            // This link sets skipTermsToggle, and its row's views call toggleTermsCheckbox.
            receiveUpdates.onLinkClick = {
                sectionModel.skipTermsToggle = true
                val context = sectionModel.view.context
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.vendor.example/en/terms/")),
                    null
                )
            }
            // A change to either checkbox, whether from a tap or a toggle call, recomputes the
            // continue button's state.
            privacyCheckbox.setOnCheckedChangeListener { _, _ -> sectionModel.updateContinueButton() }
            receiveUpdatesCheckbox.setOnCheckedChangeListener { _, _ -> sectionModel.updateContinueButton() }

            receiveUpdatesFrame.onClick { sectionModel.toggleTermsCheckbox() }
            receiveUpdates.onClick { sectionModel.toggleTermsCheckbox() }
            receiveUpdatesContent.onClick { sectionModel.toggleTermsCheckbox() }

            privacyFrame.onClick { sectionModel.togglePrivacyCheckbox() }
            privacy.onClick { sectionModel.togglePrivacyCheckbox() }
            privacyContent.onClick { sectionModel.togglePrivacyCheckbox() }
        }

        // One event with an empty property map is tracked each time the views are bound.
        stepFactory.analytics
            .track(
                AuthFlowEvent(mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>())),
                null
            )
    }

    override fun refreshEmailError() {
        // -1 means no error is stored, and any value above -1 is used as a string resource id. For
        // example, after emailInUseErrorClicked stores its id, the next call shows that text and
        // removes the key, and a later call finds -1 and does nothing.
        model.state.bundle.getInt("signup_email_error", -1).let { errorText ->
            if (errorText > -1) {
                val errorBinding = contentSection.errorBinding
                errorBinding.errorText.setText(errorText)
                errorBinding.errorCardContainer.fadeView(1f)
                model.state.bundle.remove("signup_email_error")
            }
        }
    }

    /**
     * The terms are accepted: the flow goes on to the next step (the sign-up result, which
     * registers the user), and the acceptance is sent to analytics.
     */
    fun finishBtnPressed() {
        // Navigation happens first, then the acceptance event is tracked with no finish event
        // name.
        navigator().navigateTo(FlowLocations.NEXT)
        eventFactory.analytics.track(
            AnalyticsEvent(mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>()), "Sign Up Terms Accepted"),
            null
        )
    }

    /**
     * The e-mail already has an account: back to the e-mail input (step 1 of the sign-up flow),
     * which shows the "e-mail in use" error once (restoreEmailError).
     */
    fun emailInUseErrorClicked() {
        navigator().navigateTo(StepLocation(1))
        // The int is stored after navigating and is later read back as a string resource id by
        // refreshEmailError under the same key.
        navigator().flowData().bundle.putInt("signup_email_error", 2132018772)
    }
}
