package app.dashboard

import androidx.navigation.NavController
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

/** The dashboard's bottom-navigation host controller, as the dashboard jobs and handler read it. */
internal val DashboardFragment.navController: NavController get() = getNavController()

/**
 * The dashboard whose tab host shows [this] tab screen or dialog (the tab host's parent), whose view
 * model runs the dashboard's events; null outside the tab host.
 */
val androidx.fragment.app.Fragment.dashboardFragment: DashboardFragment?
    get() = parentFragment?.parentFragment as? DashboardFragment
