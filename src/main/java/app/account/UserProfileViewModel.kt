package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.appkit2.AnalyticsEvent
import app.core.AppComponent
import app.di12.AppContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import app.settings.SettingsModule
import app.settings.data.SettingsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class UserProfileViewModel : ViewModel(), CoroutineScope {

    // The role (id 12) of the app.partner.CoroutineErrorHandler grab-bag.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        app.core2.CommonHelpers.reportThrowable(throwable, app.di12.AppContainer.errorReporter)
        app.logging.Logger2.shared.errorWithCause("Error in AccountDetailsViewModel", throwable)
    }
    val uiState = mutableStateOf(AccountDetailsState("", false, false))
    /**
     * WhileSubscribed collects the settings store only while someone subscribes, and with no
     * replay a new subscriber waits for the next emission.
     */
    val settingsFlow =
        (SettingsModule.component().settingsRepository.value as SettingsRepository).store.settings
            .shareIn(this, SharingStarted.WhileSubscribed())

    val state: AccountDetailsState get() = uiState.value

    /** The shared stream the account sheet collects (a DismissSignal in it closes the sheet). */
    val events get() = settingsFlow

    /** The current screen state (what the load steps copy from). */
    fun currentState(): AccountDetailsState = uiState.value

    init {
        launch(block = LoadEmailContinuation(this))
        launch(block = LoadSubscriptionStateContinuation(this))

        AppContainer.app.registerObserver(
            AnalyticsEvent(
                name = "app_feature_open",
                properties = mapOf("feature_type" to "user-profile")
            )
        )
    }


    /**
     * Property initializers and init run in declaration order, and this getter reads
     * exceptionHandler, so exceptionHandler must stay declared above init and settingsFlow or
     * those launches see it unset.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    /** The sign-out button: asks for confirmation by showing the sign-out dialog. */
    fun onSignOutClick() {
        uiState.value = state.copy(showSignOutDialog = true)
    }

    /**
     * Records the confirmed sign-out, signs the user out and hides the sign-out dialog.
     */
    suspend fun signOut() {
        val app = AppContainer.app
        // Recorded before signing out, so the confirmation is logged even if sign-out throws.
        app.registerObserver(
            AnalyticsEvent(
                name = "user_sign_out_confirmation",
                properties = mapOf("sign_out_status" to "sign-out-confirmed")
            )
        )

        AppComponent.accountFacade().signOut()
        // Skipped when sign-out throws, leaving the dialog shown.
        uiState.value = state.copy(showSignOutDialog = false)
    }

}
