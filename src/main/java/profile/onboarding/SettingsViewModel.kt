package profile.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.tracking.ProfileEventTracker
import core.AnalyticsProvider
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiAuthRoute

internal class SettingsViewModel : ViewModel() {

    /**
     * Public so sendProfileAnalytics can reach both through this instance.
     */
    val userController = AnalyticsProvider.controllers.authController()
    val settingsRepo = ProfileEventTracker(24)
    private val preferencesRepo = ProfileEventTracker(19)
    private val notificationsRepo = ProfileEventTracker(23)

    /**
     * Sends the year of birth as the profile's hearing estimate, signing in anonymously first when
     * nobody is signed in (as the create-hearing-ID card does, CreateHearingIdCardViewModel);
     * [onDone] runs when the call ends, also when it fails (the card then only stops its loading state).
     */
    fun estimateHearing(birthYear: Int, onDone: () -> Unit) {
        viewModelScope.launch {
            if ((userController.userFlow.state.value as? AsyncState<*>)?.value == null) {
                runCatching { userController.login(MimiAuthRoute.Anonymously) }
            }
            runCatching { userController.profileService.updateProfile(birthYear) }
            onDone()
        }
    }
}
