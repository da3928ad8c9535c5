package com.rentenia.earbuds.presentation.onboarding.welcome

import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A3: "Start" on the welcome screen of the started app opens the first scan. */
@RunWith(RobolectricTestRunner::class)
class WelcomeInfoLaunchTest {

    @Test
    fun startOpensTheScan() {
        val app = LaunchedApp()
        app.go(R.id.action_openWelcome)

        (app.top() as WelcomeInfoFragment).requireView().findViewById<View>(R.id.button)!!.performClick()

        // the graph is at the scan
        assertEquals(R.id.scanningFragment, app.nav.currentDestination?.id)
    }
}
