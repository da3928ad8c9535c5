package app.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.tapToDashboard
import com.rentenia.earbuds.presentation.main.toDashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B7: with the stand-in headset connected and the dashboard showing, the device card's switch
 * (OpenAddDevice) opens the scan, where the headset is listed; picking it there connects it and
 * the dashboard comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class SwitchHeadsetLaunchTest {

    @Test
    fun switchOpensTheScanAndThePickedHeadsetConnects() {
        val headset = headsetNearby()
        val app = LaunchedApp()
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))

        (app.top() as DashboardFragment).getDashboardViewModel().onHelpClicked()
        assertTrue("no scan: ${app.nav.currentDestination}", app.pass { app.nav.currentDestination?.id == R.id.scanningFragment })

        assertTrue("not back on the dashboard: ${app.top()}", app.tapToDashboard(headset))
    }
}
