package app.dashboard

import android.view.View
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * B8: settings' "Disconnect headphones" (the settings tab of the dashboard, with the guest device
 * bound) asks the dashboard's confirmation; its positive answer runs DisconnectConfirmJob, which
 * forgets the headset and goes back to the device selection (the scan), the dashboard gone.
 */
@RunWith(RobolectricTestRunner::class)
class DisconnectConfirmLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun disconnectIsConfirmedThenTheScanOpens() {
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.go(R.id.action_openDashboard)
        val dashboard = app.top() as DashboardFragment
        dashboard.binding.bottomNavigation.findViewById<View>(R.id.main_graph)!!.performClick()
        app.idle()
        val tabs = dashboard.childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!.childFragmentManager
        val settings = tabs.primaryNavigationFragment as SettingsFragment

        app.click(settings.requireView(), "Disconnect headphones")
        assertTrue("no confirmation", app.until { tabs.fragments.last() is RenteniaDefaultDialogFragment })
        app.click(tabs.fragments.last().requireView(), "Disconnect")

        // (with Bluetooth off here, the scan goes on to its Bluetooth-off step)
        assertTrue("not back at the scan", app.until { app.nav.currentBackStack.value.any { it.destination.id == R.id.scanningFragment } })
        assertTrue(app.nav.currentBackStack.value.none { it.destination.id == R.id.dashboardFragment })
    }
}
