/*
 * Opens the no-internet screen through the action_openNoInternet action and checks that the graph
 * lands on it. Then it presses the screen's cancel button and checks that the graph has left that
 * screen.
 */
package com.rentenia.earbuds.presentation.noInternet

import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A8: the no-internet screen of the started app opens through the app's own action; cancel leaves it. */
@RunWith(RobolectricTestRunner::class)
class NoInternetLaunchTest {

    @Test
    fun opensThroughItsActionAndCancelLeavesIt() {
        val app = LaunchedApp()
        app.go(R.id.action_openNoInternet)
        assertEquals(R.id.noInternetFragment, app.nav.currentDestination?.id)

        (app.top() as NoInternetFragment).requireView().findViewById<View>(R.id.no_internet_cancel)!!.performClick()
        // Idles the main looper so any work the click queued has run before the destination is
        // read.
        app.idle()
        assertNotEquals(R.id.noInternetFragment, app.nav.currentDestination?.id)
    }
}
