/*
 * Suspends while collecting the logout view model's status flow into a ViewStateCollector for the
 * given view, with kind 2.
 */
package app.profile.cards

import android.view.View
import io.mimi.sdk.profile.cards.LogoutCardFragment

internal class LogoutCardStateCollector(
    private val fragment: LogoutCardFragment,
    private val view: View
) {

    suspend fun collect() = fragment.run {
        logoutViewModel.statusState.collect(ViewStateCollector(view, 2))
    }
}
