package com.rentenia.earbuds.presentation.noInternet

import android.net.ConnectivityManager
import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.toDashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.expconfiguration.ExpConfigurationServer
import servers.uas.UasServer

/**
 * A8 from a start without network: the new user's path with the stand-in headset reaches the
 * dashboard, which shows the no-internet screen, and once online its "Try again" leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class NoInternetStartLaunchTest {

    @Test
    fun startedOfflineShowsTheScreenUntilOnline() {
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        ExpConfigurationServer.start()
        UasServer.start()
        val headset = headsetNearby()
        val app = LaunchedApp()
        check(app.toDashboard(headset)) { "not on the dashboard: ${app.top()}" }
        val tabs = (app.top() as DashboardFragment).getNavController()
        assertTrue("no screen offline", app.pass { tabs.currentDestination?.id == R.id.noInternetFragment })
        network.setDefaultNetworkActive(true)
        app.shownTab<NoInternetFragment>().requireView().findViewById<View>(R.id.no_internet_retry)!!.performClick()
        assertTrue("still on the screen", app.pass { tabs.currentDestination?.id != R.id.noInternetFragment })
    }
}
