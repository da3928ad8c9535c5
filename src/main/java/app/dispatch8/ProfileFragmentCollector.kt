package app.dispatch8

import io.mimi.sdk.profile.MimiProfileFragment
import kotlinx.coroutines.flow.FlowCollector
import profileroot.ProfileScreen

/**
 * Collects the profile module's streams for its root fragment: kind 0 navigates to each profile
 * screen emitted, kind 1 starts the test flow on each event.
 */
internal class ProfileFragmentCollector(
    private val fragment: MimiProfileFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.handleProfileRootScreenEvent(value as ProfileScreen)
            else -> fragment.handleTestFlowNavigationEvent()
        }
    }
}
