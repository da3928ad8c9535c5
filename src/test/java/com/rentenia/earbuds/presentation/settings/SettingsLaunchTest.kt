/*
 * Opens the settings sheet of the launched app, taps the "Open-source licences" row by its text,
 * and expects the next started activity to be the Play services licence list.
 */
package com.rentenia.earbuds.presentation.settings

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K1: the settings sheet of the started app lists the app rows and runs their actions. */
@RunWith(RobolectricTestRunner::class)
class SettingsLaunchTest {

    @Test
    fun settingsSheetOpensItsRows() {
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        val sheet = app.top() as SettingsFragment

        app.click(sheet.requireView(), "Open-source licences")

        // nextStartedActivity takes the intent off the queue, so reading it again would return the
        // following start, or null.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
    }
}
