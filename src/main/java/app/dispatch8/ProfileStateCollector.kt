package app.dispatch8

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import profileroot.ProfileDetailScreen
import profileroot.ProfileIntroScreen

internal suspend fun ProfileViewModel.ProfileStateCollector() {
    // Launched in viewModelScope from init, so it stops when the view model is cleared.
    // A user not yet onboarded goes to the profile onboarding, an onboarded one to the
    // personalised profile; each screen is sent to the events channel behind destination.
    preferencesStore.second
        .map { onboarded -> if (onboarded) ProfileIntroScreen(false) else ProfileDetailScreen }
        .distinctUntilChanged()
        .collect { screen -> events.send(screen) }
}
