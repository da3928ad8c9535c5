package com.rentenia.earbuds.presentation.main

import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.dashboard.DashboardViewModel
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B4, reconnect at the next start: the stand-in headset connected through the new user's path, the
 * app ended and started again with the headset still connected: the start's saved-device check
 * connects it again and the scan it opens goes on to the dashboard with it, without a tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class ReconnectLaunchTest {

    @Test
    fun savedHeadsetReconnectsAtTheNextStart() {
        val headset = headsetNearby()
        val first = LaunchedApp()
        assertTrue("first start: ${first.top()}", first.toDashboard(headset))
        // the user ends the app: its activity goes through pause, stop and destroy
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first.activity); callActivityOnStop(first.activity); callActivityOnDestroy(first.activity)
        }
        first.idle()

        val next = LaunchedApp()
        val reached = next.pass(30_000) { next.nav.currentDestination?.id == R.id.dashboardFragment }
        assertTrue("next start: ${next.nav.currentDestination}", reached)
        val dashboard = ViewModelProvider(next.top() as DashboardFragment)[DashboardViewModel::class.java]
        assertTrue("dashboard: ${dashboard.deviceLiveData.value}", next.pass { dashboard.deviceLiveData.value?.name == headset.name })
    }
}
