package app.onboarding.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsController
import app.prefs.OnboardingPreferences
import bridanix.TileExceptionHandler
import devices.DeviceProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    val onboardingPreferences: OnboardingPreferences,
    val analyticsTracker: AnalyticsController,
    val appProperties: DeviceProfile
) : ViewModel(), CoroutineScope {
    /**
     * Uncaught failures in coroutines launched from this scope go to this handler.
     */
    private val exceptionHandler = TileExceptionHandler(this)
    val eventFlow = EventChannel()
    /**
     * The same channel as eventFlow, not a copy.
     */
    val events = eventFlow
    private val privacyAcceptedState = MutableStateFlow(false)
    val privacyAccepted: StateFlow<Boolean> = privacyAcceptedState

    fun setPrivacyAccepted(accepted: Boolean) {
        privacyAcceptedState.value = accepted
    }

    /**
     * Coroutines stop with viewModelScope when the view model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler
}
