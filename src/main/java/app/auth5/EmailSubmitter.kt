/*
 * Reads the current EmailState and turns loading on. An empty address, or one that fails
 * viewModel.emailPattern, returns that state with EmailErrors. A valid address is stored in config
 * and logged as an analytics event, and then OtpState replaces the email state. If either call
 * throws, the email state comes back with OtpErrors.
 */
package app.auth5

import app.appkit2.AnalyticsEvent
import app.di12.AppContainer
import app.logging.Logger2
import app.di12.AppContainer as RentaNex

/**
 * Submits an email address entered in [viewModel], validates it, and on success
 * passes it to RentaNex's config, transitioning the view model to [OtpState].
 */
class EmailSubmitter(private val viewModel: SignInViewModel) {

    suspend fun submit() {
        // In any other state, submit does nothing, so loading is never set.
        val emailState = viewModel.currentState() as? EmailState ?: return
        viewModel.email = emailState.email
        viewModel.setState(emailState.copy(showLoading = true))

        // An empty address fails here before the pattern is consulted.
        if (emailState.email.isEmpty() || !viewModel.emailPattern.matcher(emailState.email).matches()) {
            viewModel.setState(
                emailState.copy(
                    showLoading = false,
                    emailValidation = EmailErrors
                )
            )
        } else {
            try {
                RentaNex.getConfig().setSettingValue(emailState.email)

                AppContainer.rentaNex.registerObserver(
                    AnalyticsEvent(
                        "user_auth_start",
                        emptyMap()
                    )
                )
                // The sign-up above has sent the code; SignInViewModel starts the cooldown.
                viewModel.setState(
                    OtpState(
                        showLoading = false,
                        showError = false,
                        showTimer = null
                    )
                )
            } catch (exception: Exception) {
                // Falls back to the exception's string form when it has no message.
                Logger2.instance.error(exception.message ?: "$exception")
                // Copies the snapshot read at the start, so the entered email is kept while
                // loading is cleared and OtpErrors is reported.
                viewModel.setState(
                    emailState.copy(
                        showLoading = false,
                        emailValidation = OtpErrors
                    )
                )
            }
        }
    }
}
