package app.navigation

import W3.E_2
import W3.q_2
import W3.v_2

import android.view.Menu

import java.lang.ref.WeakReference

import xn.k

/**
 * Keeps the bottom navigation icon highlighted in sync with the active Navigation destination.
 */
class NavigationMenuSelector(
    val menuRef: WeakReference<k>,
    val navController: v_2
) : q_2 {

    override fun a(
        controller: v_2,
        destination: E_2
    ) {
        // Once the menu view has been collected, the listener removes itself from the controller's
        // listeners so it is not called again.
        val menuView = menuRef.get() ?: run {
            navController.p.remove(this)
            return
        }
        val menu: Menu = menuView.menu
        val size = menu.size()
        for (index in 0 until size) {
            val item = menu.getItem(index)
            if (destination.hasDestinationId(item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
