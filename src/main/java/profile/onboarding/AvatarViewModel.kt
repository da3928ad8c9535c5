package profile.onboarding

import analytics.Analytics as ProfileAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.ProfileEventTracker
import core.AnalyticsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AvatarViewModel : ViewModel() {

    private val userController = AnalyticsProvider.controllers.authController()
    private val sessionRepo = ProfileEventTracker(15)

    /** The card's analytics handle, as the profile's view models hold one (its tracker is the SDK's analytics service). */
    val analytics = ProfileAnalytics(15)

    private val _uiState = MutableStateFlow<UiResult>(Idle)
    val uiState = _uiState

    /** The account card's states (Loaded holds the account page to open), for the view model that navigates. */
    val events: Flow<UiResult> get() = _uiState

    /** A tap on the account card: loads the account page address (the compiled card's loadUserAccountPortalUrl). */
    fun openAccount() {
        viewModelScope.launch { loadPhoto() }
    }

    suspend fun loadPhoto() {
        // Loading is set before the fetch so observers see progress; any Exception from the fetch
        // ends as ErrorResult instead of propagating.
        _uiState.value = Loading
        try {
            val photoUri = userController.sessionRepository.fetchPhotoUri()
            _uiState.value = LoadedResult(photoUri)
        } catch (e: Exception) {
            _uiState.value = ErrorResult(e)
        }
    }
}
