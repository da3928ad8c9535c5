/*
 * Opens the no-internet dialog twice over the started app's current screen. It presses cancel the
 * first time and "Try again" the second, and checks after each press that the dialog has closed.
 * It also checks that the entry below holds "tryAgain" as true in its saved state only after the
 * second press.
 */
package com.rentenia.earbuds.presentation.noInternet

import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A8: the no-internet dialog of the started app; only "Try again" tells the screen below to retry. */
@RunWith(RobolectricTestRunner::class)
class NoInternetDialogLaunchTest {

    @Test
    fun tryAgainAsksTheScreenBelowToRetry() {
        val app = LaunchedApp()
        // Captured before the dialog first opens, so both saved-state checks read the entry that
        // was current beneath it.
        val below = app.nav.currentBackStackEntry!!

        app.go(R.id.noInternetDialog)
        (app.top() as NoInternetDialogFragment).requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        app.idle()
        assertNotEquals(R.id.noInternetDialog, app.nav.currentDestination?.id)
        assertNull(below.savedStateHandle.get<Boolean>("tryAgain"))

        app.go(R.id.noInternetDialog)
        (app.top() as NoInternetDialogFragment).requireView().findViewById<View>(R.id.btnTryAgain)!!.performClick()
        app.idle()
        assertNotEquals(R.id.noInternetDialog, app.nav.currentDestination?.id)
        assertEquals(true, below.savedStateHandle.get<Boolean>("tryAgain"))
    }
}
