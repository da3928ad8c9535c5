package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state5.AsyncState
import core.AnalyticsProvider
import io.mimi.sdk.core.model.MimiAuthRoute
import kotlinx.coroutines.launch

/** The create-hearing-ID card's step before the hearing test. */
internal class CreateHearingIdCardViewModel : ViewModel() {

    private val authController = AnalyticsProvider.controllers.authController()

    /**
     * Signs in anonymously when nobody is signed in, so that the test's results (the hearing ID)
     * have a user to go to; a signed-in user is kept. A failure leaves the user state as it was.
     */
    fun createHearingId() {
        viewModelScope.launch {
            if ((authController.userFlow.state.value as? AsyncState<*>)?.value == null) {
                runCatching { authController.login(MimiAuthRoute.Anonymously) }
            }
        }
    }
}
