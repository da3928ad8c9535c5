package com.rentenia.earbuds.presentation.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C7: help asked for on the dashboard with no headset paired opens the onboarding. */
@RunWith(RobolectricTestRunner::class)
class DashboardHelpLaunchTest {

    @Test
    fun helpWithNoHeadsetOpensTheOnboarding() {
        val app = LaunchedApp()
        app.go(R.id.dashboardFragment)
        (app.top() as DashboardFragment).getDashboardViewModel().onHelpClicked()
        app.idle()
        assertEquals(R.id.welcomeInfoFragment, app.nav.currentDestination?.id)
    }
}
