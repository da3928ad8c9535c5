package app.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import extensions.navigateSafely

/** Navigation steps of the dashboard's jobs. */
object DashboardFragmentArgsKt {

    /**
     * Navigates [navController] with [directions]: their destination and all their arguments. A
     * destination the controller cannot reach is logged, not thrown (navigateSafely).
     */
    fun setAll(navController: NavController, directions: NavDirections) {
        navController.navigateSafely(directions)
    }
}
