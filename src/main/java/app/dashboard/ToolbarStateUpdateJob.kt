/*
 * Shows the dashboard toolbar only when the back stack entry's destination is the settings menu
 * item; copy keeps every other home state field.
 */
package app.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import extensions.requireValue

class ToolbarStateUpdateJob(
    private val fragment: DashboardFragment
) {
    suspend operator fun invoke(entry: androidx.navigation.NavBackStackEntry) {
        val showToolbar = entry.destination.id == R.id.menu_item_settings
        val homeState = fragment.dashboardViewModel.homeState
        homeState.value = homeState.requireValue().copy(showToolbar = showToolbar)
    }
}
