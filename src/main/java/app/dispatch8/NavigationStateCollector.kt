/*
 * Feeds navigation destinations to a kind-0 fragment collector until finished or cancelled.
 */
package app.dispatch8

import io.mimi.sdk.profile.MimiProfileFragment

internal suspend fun MimiProfileFragment.NavigationStateCollector() {
    mimiProfileRootNavigationViewModel.destination.collect(ProfileFragmentCollector(this, 0))
}
