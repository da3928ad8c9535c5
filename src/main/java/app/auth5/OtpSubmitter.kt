package app.auth5

import app.appkit2.AnalyticsEvent
import app.di12.AppContainer
import app.di12.AppContainer as RentaNex
import app.session.SessionTracker

/**
 * Submits a one-time code for [email] to RentaNex's config and records the outcome,
 * deferring all state changes to [viewModel].
 */
class OtpSubmitter(private val viewModel: SignInViewModel, private val email: String) {

    suspend fun submit() {
        // Blocks overlapping submissions; both outcomes clear the flag.
        if (viewModel.isSubmitting) return
        viewModel.isSubmitting = true
        // Returns after clearing isSubmitting.
        val otpState = viewModel.currentState() as? OtpState ?: run { viewModel.isSubmitting = false; return }
        viewModel.setState(otpState.copy(showLoading = true))

        try {
            RentaNex.getConfig().updateDestination(email)

            // Success stays in OtpState, turns loading off and clears an earlier wrong code's error; the dialog closes.
            viewModel.setState(otpState.copy(showLoading = false, showError = false))
            viewModel.isSignedIn.value = true
            AppContainer.rentaNex.registerObserver(
                AnalyticsEvent(
                    "user_auth_finish",
                    mapOf(
                        "user_auth_type" to "one-time-code",
                        "user_auth_state" to "granted-code"
                    )
                )
            )
            SessionTracker.instance.flush()
            viewModel.isSubmitting = false
        } catch (exception: Exception) {
            AppContainer.rentaNex.registerObserver(
                AnalyticsEvent(
                    "user_auth_finish",
                    mapOf(
                        "user_auth_type" to "one-time-code",
                        "user_auth_state" to "declined-code"
                    )
                )
            )
            viewModel.setState(
                otpState.copy(
                    showLoading = false,
                    showError = true
                )
            )
            viewModel.isSubmitting = false
        }
    }
}
