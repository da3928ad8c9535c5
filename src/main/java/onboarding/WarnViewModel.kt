package onboarding

import androidx.lifecycle.ViewModel
import app.state5.AsyncState
import core.AnalyticsProvider
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The save-your-hearing-ID sign-up card's state. */
internal class WarnViewModel : ViewModel() {

    private val authController = AnalyticsProvider.controllers.authController()

    /** The profile's event tracker (the sign-up card tracks its entry-point tap with it). */
    val metricsTracker = app.tracking.ProfileEventTracker(23)

    /**
     * True while the signed-in user is anonymous: signing up keeps their hearing ID with an
     * account.
     */
    val showSignUp: Flow<Boolean> = authController.userFlow.state
        .map { ((it as? AsyncState<*>)?.value as? MimiUser)?.anonymous == true }
}
