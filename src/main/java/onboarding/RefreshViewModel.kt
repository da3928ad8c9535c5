package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.AnalyticsProvider
import kotlinx.coroutines.launch

/**
 * The hearing-ID cards' refresh (the refresh and complete hearing-ID cards): reloads the signed-in
 * user, whose hearing ID the cards show.
 */
internal class RefreshViewModel : ViewModel() {

    private val authController = AnalyticsProvider.controllers.authController()

    /** Reloads the user's profile into the SDK's user state; a failure leaves the state as it was. */
    fun refreshHearingId() {
        viewModelScope.launch {
            runCatching { authController.profileService.reloadProfile() }
        }
    }
}
