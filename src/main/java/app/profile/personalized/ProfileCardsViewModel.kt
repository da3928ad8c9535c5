package app.profile.personalized

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import analytics.Analytics
import app.state5.AsyncState
import core.AnalyticsProvider
import core.SdkCore
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.tests.MimiTestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * What the profile cards (io.mimi.sdk.profile.cards) read from their activity-scoped view model: the
 * signed-in user and the latest test result. The cards' role of the profile's user view model,
 * whose name the cards import it under.
 */
class ProfileCardsViewModel : ViewModel() {

    /** The SDK's user state, as the signed-in user (null while nobody is signed in). */
    private val signedInUser: Flow<MimiUser?> = AnalyticsProvider.controllers.authController().userFlow.state
        .map { (it as? AsyncState<*>)?.value as? MimiUser }

    /** The signed-in user, once there is one (the hearing ID and account cards). */
    val user: LiveData<MimiUser> = signedInUser.filterNotNull().asLiveData()

    /** Every update of the signed-in user (the verify-email card). */
    val userUpdatesLiveData: LiveData<MimiUser> get() = user

    /** The signed-in user, read by the logout card's confirm dialog (app.profile.cards.LogoutCardSupplier kind 0). */
    val userLiveData: LiveData<MimiUser> get() = user

    /** The signed-in user's email (logout card); null while nobody is signed in. */
    val userEmail: LiveData<String?> = signedInUser.map { it?.email }.asLiveData()

    /** True while the SDK's user state holds a registered user (not an anonymous one, who may still sign up); the login cards hide then. */
    val isLoggedIn: Flow<Boolean> = signedInUser.map { it != null && !it.anonymous }

    /** Whether the signed-in user has a hearing ID (the complete and refresh hearing-ID cards). */
    val hasHearingId: LiveData<Boolean> = user.map { it.hid.isNotEmpty() }

    /** The user's latest test result, the newer of MT and PTT (the hearing ID card shows its date). */
    val pages: LiveData<MimiTestResult> = SdkCore.testsController.tests
        .mapNotNull { results -> listOfNotNull(results?.mt, results?.ptt).maxByOrNull { it.timestamp } }
        .asLiveData()

    /** The profile's analytics handle (the personalized screen tracks its disclaimer with it), as the profile's user view model holds it. */
    val analytics = Analytics(23)

    /** The profile's optional features (the sound-personalization card reads its sample player's). */
    val featureHolder: StateFlow<ProfileFeatures> = MutableStateFlow(ProfileFeatures())

    /** The handle of the profile's own events (the sound-personalization card's "viewed" event), as [analytics]. */
    val propertiesTracker: Analytics get() = analytics

    /** The handle of the profile's screen events (kind 22, as the profile's user view model's screenAnalytics). */
    val viewTracker = Analytics(22)

    /** The SDK's user controller: the auth repository that holds the user state. */
    internal val userController get() = AnalyticsProvider.controllers.authController()

    /**
     * The state of the user's load, as [ProfileLoadHandler] kind 0 maps it (loading, failed,
     * loaded; NONE before any load).
     */
    val loadingState = MutableStateFlow(app.shared.AuthState.NONE)

    /** The dispatchers the profile's work runs on (the verification refresh runs on `background`). */
    val dispatchers: dispatchers.CoroutineDispatchers = dispatcherimpl.DefaultCoroutineDispatchers()

    /**
     * The last user seen, seeded with the signed-in user when the view model is created, so that
     * a profile gained later can be told apart from one that already existed
     * ([RefreshVerificationState]), as the profile's user view model seeds it.
     */
    val lastUser = session.UserHolder().apply {
        user = (userController.userFlow.state.value as? AsyncState<*>)?.value as? MimiUser
    }

    /** The profile's event tracker (the refresh-hearing-ID card tracks its taps with it). */
    val metricsTracker = app.tracking.ProfileEventTracker(23)

    /**
     * Reloads the signed-in user from the users api into the SDK's user state (the
     * sound-personalization card asks for it when it starts); failures are logged. Without a
     * signed-in user there is nothing to reload, and nothing is logged.
     */
    suspend fun refreshUser() {
        val auth = AnalyticsProvider.controllers.authController()
        try {
            if ((auth.userFlow.state.value as? AsyncState<*>)?.value == null) return
            auth.profileService.reloadProfile()
        } catch (e: MimiCoreException) {
            android.util.Log.w("ProfileCardsViewModel", "could not refresh user", e)
        }
    }
}
