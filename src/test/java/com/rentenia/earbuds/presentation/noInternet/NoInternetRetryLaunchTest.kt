package com.rentenia.earbuds.presentation.noInternet

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.viewModelScope
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A8 on the dashboard with the stand-in headset, offline: the no-internet screen, opened in the tabs
 * as the dashboard opens it, ends its "Try again" and stays (a second one watches the connection once, not twice); once online its "Try again" loads the
 * experience library and the screen leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class NoInternetRetryLaunchTest {

    @Test
    fun retryShowsOfflineAndLeavesOnceOnline() {
        val app = dashboardWith()
        val network = shadowOf(app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        network.setDefaultNetworkActive(false)
        val tabs = (app.top() as DashboardFragment).getNavController()
        tabs.navigate(R.id.action_openNoInternet)
        app.idle()
        val screen = app.shownTab<NoInternetFragment>()
        screen.requireView().findViewById<View>(R.id.no_internet_retry)!!.performClick()
        assertTrue("retry still loading", app.pass { screen.viewModel.value.state.value?.showLoading == false })
        assertEquals(R.id.noInternetFragment, tabs.currentDestination?.id)
        // A second retry while offline replaces the first one's watch of the connection instead of adding one.
        val watches = screen.viewModel.value.viewModelScope.coroutineContext.job.children.count()
        screen.requireView().findViewById<View>(R.id.no_internet_retry)!!.performClick()
        assertTrue("retry still loading", app.pass { screen.viewModel.value.state.value?.showLoading == false })
        assertEquals(watches, screen.viewModel.value.viewModelScope.coroutineContext.job.children.count())
        network.setDefaultNetworkActive(true)
        app.shownTab<NoInternetFragment>().requireView().findViewById<View>(R.id.no_internet_retry)!!.performClick()
        assertTrue("still on the screen", app.pass { tabs.currentDestination?.id != R.id.noInternetFragment })
    }
}
