/*
 * Checks that NavigationMenuSelector selects the bottom-nav item whose id equals the new
 * destination's id. The listener callback is called by hand with a bare NavController, so no graph
 * or real navigation is involved; only the view's selected item id is read back.
 */
package app.navigation

import android.view.ContextThemeWrapper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/** C1: the bottom-nav tab of the screen the app navigates to is the one shown selected. */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuSelectorTest {
    /**
     * BottomNavigationView needs a MaterialComponents theme to be constructed.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

    /**
     * A destination only needs an id here; its navigator name is not used by these checks.
     */
    private fun destination(id: Int) = NavDestination("fragment").apply { this.id = id }

    @Test
    fun theTabOfTheNewDestinationGetsChecked() {
        // Item ids 11 to 13 match the ids given to the destinations below.
        val tabs = BottomNavigationView(context).apply { listOf(11, 12, 13).forEach { menu.add(0, it, 0, "tab $it") } }
        val navController = NavController(context)
        // The test keeps a strong reference to tabs, so the weakly held view stays reachable.
        val selector = NavigationMenuSelector(WeakReference(tabs), navController)
        selector.onDestinationChanged(navController, destination(13), null)
        assertEquals(13, tabs.selectedItemId)
        selector.onDestinationChanged(navController, destination(12), null)
        assertEquals(12, tabs.selectedItemId)
        selector.onDestinationChanged(navController, destination(99), null) // not a tab: selection stays
        assertEquals(12, tabs.selectedItemId)
    }
}
