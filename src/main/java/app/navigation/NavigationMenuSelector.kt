/*
 * Listens for Navigation destination changes and marks as checked each bottom navigation item
 * whose id matches the new destination or one in its hierarchy. The view is held weakly; once it
 * has been collected, the next change removes the listener and returns.
 */
package app.navigation

import androidx.navigation.NavDestination as E_2
import androidx.navigation.NavController.OnDestinationChangedListener as q_2
import androidx.navigation.NavController as v_2

import android.view.Menu

import java.lang.ref.WeakReference

import com.google.android.material.bottomnavigation.BottomNavigationView as k

/**
 * Keeps the bottom navigation icon highlighted in sync with the active Navigation destination.
 */
class NavigationMenuSelector(
    val menuRef: WeakReference<k>,
    val navController: v_2
) : q_2 {

    override fun onDestinationChanged(
        controller: v_2,
        destination: E_2,
        arguments: android.os.Bundle?
    ) {
        val menuView = menuRef.get() ?: run {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu: Menu = menuView.menu
        val size = menu.size()
        // Every matching item is set checked, in menu order; items that do not match are left
        // unchanged.
        for (index in 0 until size) {
            val item = menu.getItem(index)
            if (destination.hasDestinationId(item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
