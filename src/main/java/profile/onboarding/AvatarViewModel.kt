package profile.onboarding

import androidx.lifecycle.ViewModel
import app.tracking.ProfileEventTracker
import core.AnalyticsProvider
import kotlinx.coroutines.flow.MutableStateFlow

class AvatarViewModel : ViewModel() {

    private val userController = AnalyticsProvider.controllers.authController()
    private val sessionRepo = ProfileEventTracker(15)

    private val _uiState = MutableStateFlow<UiResult>(Idle)
    val uiState = _uiState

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
