package app.extensions

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.PopUpToOptions
import extensions.navigateSafely

/** The navigation options of [options]: pop up to the destination (inclusive) when asked, else none. */
fun buildNavOptions(options: PopUpToOptions): NavOptions? =
    if (options.popUp) NavOptions.Builder().setPopUpTo(options.destinationId, true).build() else null

/** Navigates this host's own NavController with [directions] (navigateSafely). */
fun NavHostFragment.navigateFromHost(directions: NavDirections) {
    navController.navigateSafely(directions)
}
