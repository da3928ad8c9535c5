/*
 * Collects every dashboard navigator event with a DashboardEventCollector bound to this fragment.
 */
package app.dashboard

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

suspend fun DashboardFragment.navigateJob() {
    dashboardNavigator.events.collect(DashboardEventCollector(this, 1))
}
