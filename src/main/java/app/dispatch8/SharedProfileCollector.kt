/*
 * Passes shared profile events to a kind-1 fragment collector until cancelled.
 */
package app.dispatch8

import io.mimi.sdk.profile.MimiProfileFragment

internal suspend fun MimiProfileFragment.SharedProfileCollector() {
    mimiSharedProfileViewModel.events.collect(ProfileFragmentCollector(this, 1))
}
