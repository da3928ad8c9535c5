/*
 * Holds the privacy screen's state and turns its clicks into events. Each handler launches in this
 * view model's own scope, whose context adds a shared exception handler, and sends a PrivacyEvent
 * through eventFlow, while accepting hands off to PrivacyAcceptDelayJob. The privacyAccepted flow,
 * which the link jobs set true and then false around opening a link, feeds both the composable and
 * the derived state.
 */
package app.onboarding.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsController
import app.prefs.OnboardingPreferences
import bridanix.PrivacyExceptionHandler
import devices.DeviceProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    val onboardingPreferences: OnboardingPreferences,
    val analyticsTracker: AnalyticsController,
    val appProperties: DeviceProfile
) : ViewModel(), CoroutineScope {
    private val exceptionHandler = PrivacyExceptionHandler(this)
    val eventFlow = EventChannel()
    /**
     * events refers to the same channel object as eventFlow.
     */
    val events = eventFlow
    private val privacyAcceptedState = MutableStateFlow(false)
    val privacyAccepted: StateFlow<Boolean> = privacyAcceptedState

    fun setPrivacyAccepted(accepted: Boolean) {
        privacyAcceptedState.value = accepted
    }

    /** What the screen shows; the busy overlay follows [privacyAccepted]. */
    val state: StateFlow<PrivacyUiState> = privacyAcceptedState
        .map { busy -> uiState(busy) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState(false))

    /**
     * busy only drives showHeader; the other flags come from features on each call, and showPolicy
     * is always true.
     */
    private fun uiState(busy: Boolean): PrivacyUiState {
        val features = appProperties.features
        return PrivacyUiState(
            showHeader = busy,
            showLogo = features.isPolicyVisible(),
            showSubtitle = features.isTermsVisible(),
            showTerms = features.isSupportVisible(),
            showPolicy = true,
        )
    }

    fun onPrivacyPolicyClick() {
        launch { eventFlow.send(PrivacyEvent.OPEN_POLICY) }
    }

    fun onTermsOfUseClick() {
        launch { eventFlow.send(PrivacyEvent.OPEN_TERMS) }
    }

    /** Confirms the consent; the job then sends where to go next. */
    fun onAcceptClick() {
        launch { PrivacyAcceptDelayJob(this@PrivacyViewModel).run() }
    }

    /**
     * The getter builds the context on each access, so launch uses viewModelScope's job, which is
     * cancelled when the view model is cleared, plus exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler
}
