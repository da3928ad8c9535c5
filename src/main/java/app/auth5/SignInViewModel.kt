package app.auth5

import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Sign-in with an email one-time code (job J1): the email form asks for a code, the code form
 * counts down the resend cooldown and submits the code. The steps themselves are
 * [EmailSubmitter], [OtpResendTimer], [OtpSubmitter] and [PolicyLinksLoader]; this holds the
 * screen state they read and write.
 */
class SignInViewModel : ViewModel(), CoroutineScope {

    // The role (id 21) of the app.partner.CoroutineErrorHandler grab-bag.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        app.core2.CommonHelpers.reportThrowable(throwable, app.di12.AppContainer.errorReporter)
        app.logging.Logger2.shared.errorWithCause("Error in SignInViewModel", throwable)
    }

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    private val state = MutableStateFlow<AuthState>(EmailState(""))

    /** The screen state, current one first. */
    val uiState: StateFlow<AuthState> = state.asStateFlow()

    /** The address a code was last asked for. */
    var email: String = ""

    val emailPattern: Pattern = PatternsCompat.EMAIL_ADDRESS

    /** Set while a code is being submitted, so a second tap does not submit it again. */
    var isSubmitting: Boolean = false

    var storePrivacyPolicyLink: String = ""
    var storeTermsConditionsLink: String = ""

    private var timerJob: Job? = null

    init {
        launch { PolicyLinksLoader(this@SignInViewModel).load() }
    }

    fun currentState(): AuthState = state.value

    fun setState(newState: AuthState) {
        state.value = newState
    }

    /** The email form's text changed. */
    fun onEmailChanged(text: String) {
        (currentState() as? EmailState)?.let {
            setState(it.copy(email = text, emailValidation = EmailValidationNone))
        }
    }

    /** Asks for a code for the entered address; on success the code form shows and the cooldown runs. */
    fun submitEmail() {
        launch {
            EmailSubmitter(this@SignInViewModel).submit()
            (currentState() as? OtpState)?.let {
                // The sign-up has sent the code: the cooldown runs before a new one can be asked for.
                setState(it.copy(showTimer = 30))
                startResendTimer()
            }
        }
    }

    /** Asks for a new code; only possible once the cooldown has run out. */
    fun resendCode() {
        val otpState = currentState() as? OtpState ?: return
        if (otpState.showTimer == null) {
            submitEmail()
        }
    }

    /** Set once a submitted code has signed the user in; the dialog then closes (SignInFragment). */
    val isSignedIn = MutableStateFlow(false)

    /** Submits the one-time [code] the user entered. */
    fun submitCode(code: String) {
        launch { OtpSubmitter(this@SignInViewModel, code).submit() }
    }

    /** Goes back from the code form to the email form, keeping the address. */
    fun backToEmail() {
        timerJob?.cancel()
        setState(EmailState(email, storePrivacyPolicyLink, storeTermsConditionsLink))
    }

    private fun startResendTimer() {
        timerJob?.cancel()
        timerJob = launch { OtpResendTimer(this@SignInViewModel).run() }
    }
}
