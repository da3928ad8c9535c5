package com.rentenia.earbuds.presentation.zalmeMex.inbox

import android.view.View
import androidx.fragment.app.Fragment
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.configuration.ConfigurationServer

/** L2: the inbox opened from the brand-space tab is left by its "<" (the phone's back), back to the brand space. */
@RunWith(RobolectricTestRunner::class)
class InboxBackLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun backFromTheInboxReturnsToTheBrandSpace() {
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        assertTrue("no headset bound", app.until { runCatching { DeviceBleManager.getInstance() }.isSuccess })
        app.go(R.id.action_openDashboard)
        (app.top() as DashboardFragment).binding.bottomNavigation.findViewById<View>(R.id.zalmeMexFragment)!!.performClick()
        app.idle()
        val brand = app.shownTab<ZalmeMexFragment>()
        assertTrue("no inbox entry", app.until { brand.viewModel.uiState.value.shouldShowInbox })
        app.click(brand.requireView(), app.activity.getString(R.string.permissions_notifications_name))
        app.click(app.shownTab<InboxFragment>().requireView(), "<")
        app.idle()
        assertTrue("after <: ${app.top()}", app.top() is DashboardFragment && app.shownTab<Fragment>() is ZalmeMexFragment)
    }
}
