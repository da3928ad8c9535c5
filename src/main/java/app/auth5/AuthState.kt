package app.auth5

/**
 * The screen the sign-in dialog shows: the email form ([EmailState]) or the one-time-code form
 * ([OtpState]); both can show a loading indicator.
 */
abstract class AuthState {
    abstract val showLoading: Boolean
}

/** The result of checking the entered email (or of asking for a code for it). */
sealed interface EmailValidation

/** Nothing checked yet, or the address passed. */
data object EmailValidationNone : EmailValidation

/** The address is empty or not an email address. */
data object EmailErrors : EmailValidation

/** The address looked right but no code could be requested for it. */
data object OtpErrors : EmailValidation
