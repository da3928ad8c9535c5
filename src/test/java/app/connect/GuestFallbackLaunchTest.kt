package app.connect

import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.dashboard.DashboardViewModel
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.walkToScan
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.expconfiguration.ExpConfigurationServer

/**
 * B9: the headset listed connected by Android while the app's own connection fails: the start's
 * connection fallback (ConnectWithFallback) enters guest mode, and the next start, past the
 * onboarding, opens the guest dashboard on the guest device: its home tab shows the guest device's
 * name and battery (100) and the tile of its free bundle (the experience-config stand-in's info).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class GuestFallbackLaunchTest {

    @Test
    fun fallbackOpensTheGuestDashboard() {
        ExpConfigurationServer.start()
        headsetNearby()
        val first = LaunchedApp()
        first.walkToScan()
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first.activity); callActivityOnStop(first.activity); callActivityOnDestroy(first.activity)
        }
        first.idle()

        val next = LaunchedApp()
        assertTrue("next start: ${next.nav.currentDestination}", next.pass(30_000) { next.nav.currentDestination?.id == R.id.start_guest_dashboard })
        val dashboard = ViewModelProvider(next.top() as DashboardFragment)[DashboardViewModel::class.java]
        assertTrue(dashboard.homeState.value!!.isGuestDevice)
        assertTrue("the home tab shows ${texts(next.shownTab<PanelControlFragment>().requireView())}",
            next.pass { texts(next.shownTab<PanelControlFragment>().requireView()).containsAll(listOf("guestuser", "100%", "Info support")) })
    }
}
