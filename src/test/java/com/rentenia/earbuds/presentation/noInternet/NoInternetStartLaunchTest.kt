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
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.toDashboard
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import noInternet.ui.ViewState
import org.junit.Assert.assertFalse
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
 * dashboard, which shows the no-internet screen; its "Try again" offline leaves that one screen, and once
 * online it leaves the screen and the device card shows the headset's name and battery.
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
        val screens = { tabs.currentBackStack.value.count { it.destination.id == R.id.noInternetFragment } }
        val retry = { app.shownTab<NoInternetFragment>().requireView().findViewById<View>(R.id.no_internet_retry)!!.performClick() }
        // offline, the retry ends (the screen's loading stops) on the same one screen
        val screen = app.shownTab<NoInternetFragment>().viewModel.value
        retry()
        assertTrue("the retry runs on", app.pass { screen.state.value == ViewState(false) })
        assertFalse("another screen over it", app.pass(5_000) { screens() > 1 })
        assertTrue("${screens()} screens", screens() == 1)
        network.setDefaultNetworkActive(true)
        retry()
        assertTrue("still on the screen", app.pass { tabs.currentDestination?.id != R.id.noInternetFragment })
        val card = { texts(app.shownTab<PanelControlFragment>().requireView()) }
        val shown = with(headset.state.settings) { listOf(headset.name, "$leftDeviceQuantity%", "$rightDeviceQuantity%", "$chargingBinQuantity%") }
        assertTrue("the card shows ${card()}", app.pass { card().containsAll(shown) })
    }
}
