package app.dashboard

import androidx.navigation.NavController
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

/** The dashboard's bottom-navigation host controller, as the dashboard jobs and handler read it. */
internal val DashboardFragment.navController: NavController get() = getNavController()
