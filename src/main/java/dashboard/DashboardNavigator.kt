package dashboard

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.R

/**
 * Takes the store tab ([fragment]) back to the dashboard, where the experience the store stored
 * in the navigation holder (app.store.StoreStateHolder) is opened: back to the dashboard when it
 * is on the back stack, else a navigation to it.
 */
class DashboardNavigator(private val fragment: Fragment) {
    fun navigateToForResult() {
        val navController = fragment.findNavController()
        if (!navController.popBackStack(R.id.dashboardFragment, false)) {
            navController.navigate(R.id.dashboardFragment)
        }
    }
}
