/*
 * Checks that the bad-connection warning dialog appears when the fragment is shown on a plain
 * FragmentActivity, and that its button dismisses it and removes the fragment. Each step idles the
 * main looper so the fragment transaction and the dismissal have run before the assertion.
 */
package com.rentenia.earbuds.presentation.badConnection

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.rentenia.earbuds.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadConnectionDialogFragmentTest {

    @Test
    fun warningIsShownAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BadConnectionDialogFragment()
        dialog.show(activity.supportFragmentManager, "bad_connection")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)

        dialog.requireView().findViewById<Button>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
