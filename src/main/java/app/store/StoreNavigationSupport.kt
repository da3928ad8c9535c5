package app.store

import android.view.View
import app.appkit2.ExperienceType
import app.indexed.IndexedProvider
import appstate.FotaIdle
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import com.rentenia.earbuds.presentation.store.StoreFragment
import com.rentenia.earbuds.presentation.store.expId
import connectionstate.isConnected
import dashboard.DashboardNavigator
import headphone.playback.AppStateSnapshot
import headphone.playback.ExperienceLibraryReady
import headphone.playback.FotaOff

/*
 * The store tab's pieces as its navigation step ([NavigationEventCoroutine]) reads them, under
 * the names it uses.
 */

/** The dashboard's feedback-scenario use case: it marks a feedback prompt as pending. */
val StoreFragment.setFeedbackScenarioUseCase: IndexedProvider
    get() = storeViewModel.connectionStateSource

/** Marks [scenario] as the pending feedback prompt. */
fun IndexedProvider.setFeedbackScenario(scenario: UserFeedbackScenario) = trigger(scenario)

/** Takes the store tab back to the dashboard (the navigator's one step). */
fun DashboardNavigator.sendNext() = navigateToForResult()

/**
 * Opens the experience of [featureId] from the store tab [fragment]: keeps it in the navigation
 * holder, then goes back to the dashboard, which opens it (as the tab's own buttons do).
 */
fun StoreFragment.Companion.navigateToExperience(fragment: StoreFragment, featureId: String) {
    fragment.experienceNavigationStore.expId = ExperienceType(featureId)
    fragment.dashboardNavigator.navigateToForResult()
}

/** Light ([isWhiteInsets]) or dark system bars for the store tab [fragment]. */
fun StoreFragment.Companion.applyWindowInsetsStyle(fragment: StoreFragment, view: View, isWhiteInsets: Boolean) =
    fragment.applyWindowInsetsStyle(view, isWhiteInsets)

/** What the store tab checks of the headset before it reloads the experiences after a purchase. */
object DeviceUpdateState {

    /**
     * Whether the headset is connected ([orChanging]: or a connection change is under way, as
     * connectionstate.isConnected) and its experience library is loaded.
     */
    fun isUpdated(state: AppStateSnapshot, orChanging: Boolean): Boolean =
        isConnected(state, orChanging) && state.experienceLibState == ExperienceLibraryReady

    /** Whether no firmware update runs. */
    fun isFotaIdle(state: AppStateSnapshot): Boolean =
        state.isFotaOn == FotaOff || state.isFotaOn == FotaIdle
}
