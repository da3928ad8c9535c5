/*
 * Drives the login screen of the auth flow. onCreateContent binds the LoginContentSection, looks
 * up every required child view, and wires clicks, text watchers and prefilled credentials from
 * LoginStepData. It also tracks screen events. loginAttempt later uses the stored contentSection
 * and the event trackers to show progress and errors. tearDown decides, from the step the
 * navigator now points at, whether the login flow counts as finished.
 */
package ks

import app.dispatch.AuthFormCallbacks as ViewModelCallbacks
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding as ContentBinding
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding.ErrorCardBinding as ErrorBinding
import maps.MapUtils
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import app.store2.Log
import es.FlowFinishedEvent
import es.ScreenViewEvent
import loginview.LoginBinding
import app.profile.cards.EditTextFocusListener
import analytics4.EventTracker
import ks.ForgotPasswordAction as ViewModelFactoryLambda
import ks.LoginStepReference as ClickedDispatcher
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.login.LoginContentSection
import analytics4.EventTracker as ExperienceController
import analytics4.EventTracker as RentaNex
import app.authflow.reset.ForgotPasswordStep
import androidx.viewbinding.ViewBindings as ViewFinder
import flow2.BaseStep
import flow2.FlowLocations
import qu.AppCompatContentSection
import app.ui7.TextChangedWatcher
import app.ui7.setOnClick

internal class LoginStep(val loginStepData: LoginStepData) : BaseStep(null) {
    /**
     * Assigned in onCreateContent; reading it earlier, including from loginAttempt, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentSection: LoginContentSection

    /**
     * flowEvents feeds ShowLoginFlow, loginEvents feeds tearDown and viewEvents feeds the
     * screen-view event. errorEvents and forgotEvents are used by loginAttempt.
     */
    val flowEvents = EventTracker(7)
    val loginEvents = EventTracker(6)
    val logger = ExperienceController(2)
    val viewEvents = EventTracker(9)
    val authEvents = EventTracker(8)
    val errorEvents = EventTracker(11)
    val pageCache = RentaNex(2)
    val signUpEvents = EventTracker(12)
    val forgotEvents = EventTracker(10)

    override val sectionClass = LoginContentSection::class

    val log by Log

    override fun onCreateContent(
        activity: Activity,
        pageConfiguration: AppCompatContentSection?,
        contentSection: AppCompatContentSection?,
        footerSection: AppCompatContentSection?
    ) {
        super.onCreateContent(activity, pageConfiguration, contentSection, footerSection)

        // The cast throws if the section passed in is not a LoginContentSection, so this step
        // works only with the section type named in sectionClass.
        val loginContentSection = contentSection as LoginContentSection
        this.contentSection = loginContentSection

        // Each reference's final integer is passed as-is to its constructor. loginButtonPressed
        // takes two strings and becomes the section's formBinding; forgotPasswordPressed takes
        // none and is handed to the forgot-password button below.
        val loginButtonPressed = ViewModelCallbacks(
            2, this, LoginStep::class.java, "loginButtonPressed",
            "loginButtonPressed(Ljava/lang/String;Ljava/lang/String;)V", 0, 5
        )
        val forgotPasswordPressed = ClickedDispatcher(
            0, this, LoginStep::class.java, "forgotPasswordPressed", "forgotPasswordPressed()V", 0, 0
        )
        val data = loginStepData

        // The lambda given to bind moves the flow to NEXT; the false flag is passed unchanged.
        loginContentSection.bind({ navigator().navigate(FlowLocations.NEXT) }, false)
        loginContentSection.formBinding = loginButtonPressed

        // contentBinding and errorBinding are created from the section's first child, and that
        // same child view is then searched for the login widgets.
        val headerBinding = ContentBinding.create(loginContentSection.getFirstChild())
        loginContentSection.contentBinding = headerBinding
        loginContentSection.errorBinding = headerBinding.inputBinding as ErrorBinding

        val contentView = loginContentSection.getFirstChild()
        // Each required view is looked up by id. If one is missing, the method fails at once with
        // a NullPointerException naming the resource, before any LoginBinding is built.
        val loginLoadingView = ViewFinder.findChildViewById<LottieAnimationView>(contentView, R.id.au_login_loading_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_login_loading_view)}"
            )

        val emailForgotPasswordView = ViewFinder.findChildViewById<Button>(contentView, R.id.au_forgot_password)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_forgot_password)}"
            )

        val loginBtn =
            ViewFinder.findChildViewById<Button>(contentView, R.id.au_login_btn) ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_login_btn)}"
            )

        val loginEmailField = ViewFinder.findChildViewById<EditText>(contentView, R.id.au_login_email_field)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_login_email_field)}"
            )

        val emailInputLayout = ViewFinder.findChildViewById<TextInputLayout>(contentView, R.id.au_login_email_input_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_login_email_input_layout)}"
            )

        val loginPasswordField = ViewFinder.findChildViewById<EditText>(contentView, R.id.au_login_password_field)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_login_password_field)}"
            )

        val passwordInputLayout = ViewFinder.findChildViewById<TextInputLayout>(contentView, R.id.au_password_input_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${contentView.resources.getResourceName(R.id.au_password_input_layout)}"
            )

        val loginBinding = LoginBinding(
            contentView as ConstraintLayout,
            loginLoadingView,
            emailForgotPasswordView,
            loginBtn,
            loginEmailField,
            emailInputLayout,
            loginPasswordField,
            passwordInputLayout
        )
        loginContentSection.binding = loginBinding

        // The forgot-password click goes through ForgotPasswordAction, constructed with 7, the
        // login binding and the forgotPasswordPressed reference.
        emailForgotPasswordView.setOnClick(ViewModelFactoryLambda(7, loginBinding, forgotPasswordPressed))

        loginEmailField.addTextChangedListener(TextChangedWatcher(EditTextFocusListener(loginEmailField, 13)))

        loginBtn.setOnClick(loginContentSection::doLogin)

        val listeners = arrayOf(
            loginEmailField to emailInputLayout,
            loginPasswordField to passwordInputLayout
        )

        // Pairs each field with its TextInputLayout, so attachInputListeners gets the layout first
        // and the field second.
        for ((view, wrapper) in listeners) {
            loginContentSection.attachInputListeners(wrapper, view)
        }

        // Prefill happens only for non-null values; a null user or password leaves that field
        // untouched.
        data.user?.let {
            loginBinding.userField.setText(it)
        }
        data.password?.let {
            loginBinding.passwordField.setText(it)
        }

        val contentBinding = loginContentSection.contentBinding
        val headlineText: String? = loginContentSection.rootView.context.getString(R.string.au_login_headline)
        (contentBinding.headerView as TextView).text = headlineText

        val errorBinding = loginContentSection.errorBinding
        errorBinding.card.setOnClick(loginContentSection::hideErrorView)

        val showLoginFlow = ShowLoginFlow(this)
        // The login-shown event is attempted only while the navigator's flow state is active, and
        // ShowLoginFlow skips it as well when the screen was opened from sign up.
        if (navigator().flowState.isActive) {
            showLoginFlow.invoke()
        }

        // A screen-view event is tracked every time content is created, whatever the flow state.
        viewEvents.analytics.track(ScreenViewEvent(MapUtils.singleEntry("io.mimi.sdk.authflow", emptyMap())), null)
    }

    override fun tearDown() {
        val isForgotPasswordStep = navigator().currentStep() is ForgotPasswordStep
        val isLoginSuccess = navigator().currentStep().state.containsKey("login_success")
        val isOpenedFromSignUp = loginStepData.openedFromSignUp

        // The condition reduces to: login succeeded, or the step was neither opened from sign up
        // nor followed by a ForgotPasswordStep. For example, tapping forgot password leaves no
        // login_success key and a ForgotPasswordStep current, so no FlowFinishedEvent is sent. A
        // successful login sends it even when the screen was opened from sign up.
        if (isLoginSuccess || !isLoginSuccess && !isOpenedFromSignUp && !isForgotPasswordStep) {
            val event = FlowFinishedEvent(MapUtils.singleEntry("io.mimi.sdk.authflow", mapOf("flow" to "login")))
            loginEvents.analytics.track(event, null)
        }

        // The finished event is tracked before the base teardown runs.
        super.tearDown()
    }
}
