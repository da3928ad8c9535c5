package app.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import extensions.requireValue

class ToolbarStateUpdateJob(
    private val fragment: DashboardFragment
) {
    /**
     * The toolbar is visible only while entry.b.h is the settings menu item.
     */
    suspend operator fun invoke(entry: W3.m_2) {
        val showToolbar = entry.b.h == R.id.menu_item_settings
        val homeState = fragment.dashboardViewModel.homeState
        // Only showToolbar changes; copy keeps every other field of the current state.
        homeState.k(homeState.requireValue().copy(showToolbar = showToolbar))
    }
}
