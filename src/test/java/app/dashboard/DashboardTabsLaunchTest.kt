package app.dashboard

import android.view.View
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import com.rentenia.earbuds.presentation.store.StoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.configuration.ConfigurationServer

/**
 * C1: the dashboard (reached with the guest device, as B9 binds it) starts at its home tab, and a
 * tap on the store, settings and home items of its bottom bar opens that tab's screen in the tab
 * host. (The brand-space screen opens too but can't make its view model yet: H3.)
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTabsLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun eachTabOpensItsScreen() {
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.go(R.id.action_openDashboard)
        val dashboard = app.top() as DashboardFragment
        val bar = dashboard.binding.bottomNavigation
        val host = dashboard.childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PanelControlFragment)

        for ((tab, screen) in listOf(
            R.id.storeFragment to StoreFragment::class.java,
            R.id.main_graph to SettingsFragment::class.java,
            R.id.menu_item_settings to PanelControlFragment::class.java,
        )) {
            bar.findViewById<View>(tab)!!.performClick()
            app.idle()
            assertEquals(tab, bar.selectedItemId)
            assertTrue("tab $screen", screen.isInstance(host.childFragmentManager.primaryNavigationFragment))
        }
    }
}
