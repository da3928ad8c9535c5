package helpers

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import extensions.navigateSafely

/** Navigation from a screen's fragment. */
object NavigationHelper {

    /**
     * Navigates [fragment]'s navigation controller with [directions]; directions that the current
     * destination cannot take are skipped and logged (navigateSafely).
     */
    fun navigate(fragment: Fragment, directions: NavDirections) {
        fragment.findNavController().navigateSafely(directions)
    }
}
