package app.dashboard

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

/**
 * Whether the dashboard is showing its connecting state: DashboardViewModel.showConnecting sets
 * stateFlow to [Disconnected] for that.
 */
internal fun DashboardFragment.isConnecting(): Boolean = dashboardViewModel.stateFlow.value == Disconnected
