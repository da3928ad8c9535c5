/*
 * Drives the sign-up result step: bindSection binds the content section, wires its buttons and
 * close callback, reads name, email and password from the flow bundle and starts registration.
 * startSignUp runs the sign-up login in a coroutine, moves the section's status animation from
 * running to success or failure, and reports start, success and failure events through separate
 * trackers. close routes the flow afterwards, either back to email input with an error message ID
 * or on to the finished location. bindSection must run before startSignUp or tryAgainBtnPressed,
 * because both rely on the lateinit fields it sets.
 */
package authflow.signup.result

import analytics4.EventTracker
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.analytics.FailureErrorProperties
import app.auth4.AnalyticsProvider
import app.dispatch.ActionCallback as ActionReference
import app.events.FailureEvent
import app.events.StartEvent
import app.events.SuccessEvent
import app.section.ContentSectionView
import app.text.ContentBinding
import app.text.ContentBinding2
import app.dispatch.ActionCallback
import app.function.Supplier
import app.tracking.AnalyticsTracker
import app.ui7.AnimationState
import app.ui7.setOnClickDefault
import app.util4.MapUtils
import flow2.BaseStep
import flow2.FlowLocations
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Class that's responsible for controlling the sign up flow's sign up result step.
 */
class SignUpResultPresenter : BaseStep(null) {
    /**
     * Set in bindSection; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: SignUpResultContentSection

    /**
     * Filled from the flow bundle in bindSection, each defaulting to an empty string when its key
     * is missing; every retry reuses these values.
     */
    private lateinit var name: String
    private lateinit var email: String
    private lateinit var pass: String

    /**
     * close uses this to send the sign-up flow event before moving to the finished location.
     */
    val stateHolder = EventTracker(24)
    /**
     * startSignUp reports through each tracker at its own stage: start before launching, success
     * after showSuccess, failure in the catch block.
     */
    private val startTracker = AnalyticsTracker(5)
    private val successTracker = AnalyticsTracker(7)
    private val failureTracker = AnalyticsTracker(6)

    override val sectionClass: KClass<*> = SignUpResultContentSection::class

    private val log by Log

    override fun bindSection(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?
    ) {
        super.bindSection(activity, header, content, footer)
        // The cast throws if content is null or a different section type.
        val section = content as SignUpResultContentSection
        contentSection = section

        // Both references are ActionCallback instances; disp is shared by the section's close
        // field, its bind supplier and the close button.
        val tryAgainBtnPressed = ActionReference(
            0, this, SignUpResultPresenter::class.java,
            "tryAgainBtnPressed", "tryAgainBtnPressed()V", 0, 8
        )
        val disp = ActionCallback(
            1, this, SignUpResultPresenter::class.java,
            "close", "close(Ljava/lang/Integer;)V", 0, 17
        )

        // the section closes the step through this callback
        val classLambda0 = CloseCallbackLambda(disp, 0)
        // The supplier runs CloseCallbackLambda, which invokes disp with null.
        section.bind(Supplier<Unit> { classLambda0() }, false)

        // Stored so SignUpResultLambda's delayed close can invoke it with null.
        section.close = disp

        // bind the buttons of the section's layout
        val view = section.getFirstChild()
        // missingId always holds the ID being looked up, so if a button is absent the exception
        // below names that button; for example, with the close button present and the confirmation
        // button absent, it names the confirmation button's ID.
        var missingId = 2131362240
        val closeButton = ViewBindings.findChildViewById<Button>(view, 2131362240)
        if (closeButton != null) {
            missingId = 2131363107
            val confirmationButton = ViewBindings.findChildViewById<Button>(view, 2131363107)
            if (confirmationButton != null) {
                missingId = 2131363303
                val openEmailButton = ViewBindings.findChildViewById<Button>(view, 2131363303)
                if (openEmailButton != null) {
                    missingId = 2131363442
                    val tryAgainButton = ViewBindings.findChildViewById<Button>(view, 2131363442)
                    if (tryAgainButton != null) {
                        // The cast throws ClassCastException if the root view is not a
                        // ConstraintLayout.
                        val layout = view as ConstraintLayout
                        section.binding = ContentBinding2(
                            layout, closeButton, confirmationButton, openEmailButton, tryAgainButton, 3
                        )
                        // Both bindings wrap the same layout: one for the buttons, one for the
                        // result views used by startSignUp.
                        section.resultBinding = ContentBinding.bind(layout)

                        val buttons = section.binding

                        // on click listeners setup
                        setOnClickDefault(
                            buttons.confirmationButton as Button,
                            ActionReference(
                                0, section, SignUpResultContentSection::class.java,
                                "showConfirmationDialog",
                                "showConfirmationDialog()Landroidx/appcompat/app/AlertDialog;", 0, 6
                            )
                        )
                        setOnClickDefault(buttons.tryAgainButton as Button, tryAgainBtnPressed)

                        // The close button invokes disp with null immediately, unlike the delayed
                        // close in SignUpResultLambda.
                        val classLambda1 = CloseCallbackLambda(disp, 1)

                        setOnClickDefault(buttons.closeButton as Button, classLambda1)
                        setOnClickDefault(
                            buttons.openEmailButton as Button,
                            ActionReference(
                                0, section, SignUpResultContentSection::class.java,
                                "openEmailBtnPressed", "openEmailBtnPressed()V", 0, 7
                            )
                        )

                        // An empty email or password makes startSignUp return without sending
                        // anything, leaving the section in its bound state.
                        name = flowController().state().bundle.getString("user_name") ?: ""
                        email = flowController().state().bundle.getString("user_email") ?: ""
                        pass = flowController().state().bundle.getString("pass") ?: ""
                        // Registration begins as soon as binding succeeds, and the return skips
                        // the exception below.
                        startSignUp()
                        return
                    }
                }
            }
        }
        // Reached only when one of the four buttons is absent; getResourceName turns missingId
        // into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Only a non-empty email and password trigger a request; the name may be empty, and each call
     * sends a fresh sign-up request.
     */
    fun startSignUp() {
        if (email.length > 0 && pass.length > 0) {
            startTracker.runner.trackEvent(
                StartEvent(MapUtils.withSource("io.mimi.sdk.authflow", emptyMap())), location = null
            )

            launch {
                try {
                    contentSection.updateVisibility(true, false)
                    // The status animation goes to RUNNING before the login call.
                    contentSection.resultStatusView.setState(AnimationState.RUNNING, false)

                    // If login returns something other than a MimiUser, the cast throws and the
                    // catch block handles it like any other Exception.
                    val mimiUser = AnalyticsProvider.instance.auth().login(
                        MimiAuthRoute.SignUp(name, email, pass)
                    ) as MimiUser
                    Log.print(log.tag, 3, "Registered user: $mimiUser", null)

                    contentSection.showSuccess()
                    successTracker.runner.trackEvent(
                        SuccessEvent(MapUtils.withSource("io.mimi.sdk.authflow", emptyMap())), location = null
                    )
                } catch (exception: Exception) {
                    // Only MimiErrorResponse carries server error details; any other exception
                    // gives a null serverError and takes the generic failure branch.
                    val errorResponse = exception as? MimiCoreException.MimiErrorResponse
                    val serverError = errorResponse?.errorDetails?.value
                    // 422: the e-mail address is already registered
                    if (serverError != null && serverError.statusCode == 422) {
                        // close receives a non-null message ID, so the flow goes back to email
                        // input with that ID stored in the bundle.
                        close(2132018772)
                    } else {
                        // The generic failure hides the detail text, shows a fixed message and
                        // sets the animation to FAILURE, leaving the try-again button to retry.
                        contentSection.updateVisibility(false, false)
                        val resultBinding = contentSection.resultBinding
                        (resultBinding.detailText as TextView).visibility = View.INVISIBLE
                        (resultBinding.messageText as TextView).text =
                            contentSection.contentView.context.getString(2132018756)
                        contentSection.resultStatusView.setState(AnimationState.FAILURE, false)
                    }
                    // Both branches log the exception and report a failure event whose properties
                    // are built from it.
                    log.error("Failed to register.", exception)
                    failureTracker.runner.trackEvent(
                        FailureEvent(
                            MapUtils.withSource(
                                "io.mimi.sdk.authflow",
                                FailureErrorProperties.buildErrorProperties(emptyMap(), exception)
                            )
                        ), location = null
                    )
                }
            }
        }
    }

    /**
     * A non-null integer is a string resource ID for an email error: the flow moves to email input
     * and the ID is written under signup_email_error after the move. Null is the success path: the
     * sign-up flow event is sent first, then the flow moves to FINISHED.
     */
    fun close(integer: Int?) {
        if (integer != null) {
            flowController().moveTo(FlowLocations.EMAIL_INPUT)
            flowController().state().bundle.putInt("signup_email_error", integer)
        } else {
            stateHolder.sendSignUpFlow()
            flowController().moveTo(FlowLocations.FINISHED)
        }
    }

    /** Sends the same registration again after a failure (the try-again button). */
    fun tryAgainBtnPressed() {
        // The name, email and password read in bindSection are reused, so an empty email or
        // password still skips the request.
        startSignUp()
    }
}
