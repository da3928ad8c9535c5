package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state5.AsyncState
import core.AnalyticsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import stateflows.toStateFlow

/** The logout card's state: whether a user is signed in, and the logout action. */
internal class LogoutViewModel : ViewModel() {

    private val authController = AnalyticsProvider.controllers.authController()

    /** True while the SDK's user state holds a signed-in user. */
    val isLoggedIn: Flow<Boolean> = authController.userFlow.toStateFlow(viewModelScope)
        .map { (it as? AsyncState<*>)?.value != null }

    /** Ends the session; the user state then holds no user and the card hides. */
    fun logout() {
        viewModelScope.launch { authController.revokeSession() }
    }
}
