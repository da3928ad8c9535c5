/*
 * Holds the auth controller and exposes its user flow as a StateFlow in viewModelScope, wrapped in
 * a MappedFlow; OnboardingFragment builds its action flow from it.
 */
package profile.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.AnalyticsProvider
import events.UserRepository
import flows.MappedFlow
import stateflows.toStateFlow

internal class UserViewModel : ViewModel() {

    val userController = AnalyticsProvider.controllers.authController()
    private val repository = UserRepository()

    val userflow = MappedFlow(userController.userFlow.toStateFlow(viewModelScope), this, 6)

    /** The same flow, under the name IntroductionFragment reads. */
    val userFlow get() = userflow
}
