/*
 * Starts editing a shortcut for the chosen experience. If its feature is enabled but the account
 * has no user id, a SignIn event is tracked and state is left unchanged. Otherwise, an open edit
 * screen selects the experience with no action yet.
 */
package app.shortcuts

import androidx.fragment.app.FragmentManager
import app.appkit2.SignIn
import app.di12.AppContainer
import app.display.ExperienceSnapshot

suspend fun shortcutSaveCoroutine(
    featureType: ExperienceSnapshot,
    fragmentManager: FragmentManager,
    viewModel: ShortcutViewModel,
) {
    // Compared with == true below, so a null answer counts as not enabled and skips the sign-in
    // gate.
    val isFeatureEnabled = AppContainer.accountRepository().isFeatureEnabled(featureType.featureId)
    val isSignedIn = AppContainer.accountRepository().fetchSettings().userId != null

    // check if user is signed in
    if (isFeatureEnabled == true && !isSignedIn) {
        AppContainer.accountRepository().trackEvent(SignIn(fragmentManager))
        return
    } else {
        val state = viewModel.getState()
        val screenState = state.screenState
        if (screenState is ShortcutsEditState) {
            viewModel.setState(
                state.copy(
                    screenState = screenState.copy(
                        selectedShortcut = Pair(
                            featureType,
                            null,
                        ),
                    ),
                ),
            )
        }
    }
}
