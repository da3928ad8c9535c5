package app.auth5

import app.appkit2.AnalyticsEvent
import app.di12.AppContainer
import app.di12.AppContainer as RentaNex
import kotlinx.coroutines.delay

/**
 * Drives the 30-second OTP resend cooldown, updating the view model's state each second and
 * requesting a fresh code when no timer is running. Has no knowledge of OTP submission.
 */
class OtpResendTimer(private val viewModel: SignInViewModel) {

    suspend fun run() {
        // Does nothing unless the code screen is showing.
        if (viewModel.currentState() !is OtpState) return

        val seconds = 30
        // Counts 30 down to 0 inclusive: 31 ticks, about 31 seconds.
        for (i in seconds downTo 0) {
            // State is re-read each tick; the loop ends once it leaves OtpState.
            val currentState = viewModel.currentState() as? OtpState ?: return
            // Only a tick that finds no countdown running requests a new code.
            if (null == currentState.showTimer) {
                try {
                    AppContainer.rentaNex.registerObserver(
                        AnalyticsEvent(
                            "user_auth_code_resend",
                            mapOf("user_auth_type" to "one-time-code")
                        )
                    )
                    RentaNex.getConfig().saveSettings()
                } catch (_: Exception) {
                    // The copy below re-reads the state, so this error is kept.
                    viewModel.setState(
                        currentState.copy(
                            showLoading = false,
                            showError = true
                        )
                    )
                }
            }

            viewModel.setState((viewModel.currentState() as? OtpState ?: return).copy(showTimer = i))
            delay(1000)
        }
        val currentState = viewModel.currentState() as? OtpState ?: return
        // Clears the countdown so the next run requests a new code.
        viewModel.setState(currentState.copy(showTimer = null))
    }
}
