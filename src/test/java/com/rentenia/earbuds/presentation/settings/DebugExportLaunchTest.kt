/*
 * Starts the configuration server, brings up the dashboard with the helper's defaults, opens its
 * settings tab and fires the "Export debug info" row's Compose click action directly through its
 * semantics. The result is read from the activity's shadow: a chooser wrapping an ACTION_SEND
 * whose text contains the logcat section.
 */
package com.rentenia.earbuds.presentation.settings

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.settingsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/** K9: in the debug build, the settings tab's "Export debug info" row opens the share sheet with the logcat and the device info. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class DebugExportLaunchTest {

    @Test
    fun exportOpensTheShareSheet() {
        ConfigurationServer.start()
        val app = dashboardWith()
        val settings = app.settingsTab()

        // pass only returns whether the row was found, so the row is looked up again on the next
        // line.
        assertTrue("no export row", app.pass { row(settings.requireView(), "Export debug info") != null })
        // Invoking the OnClick action skips hit-testing, so the row need not be laid out on
        // screen.
        row(settings.requireView(), "Export debug info")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("no share sheet", app.pass { shadowOf(app.activity).peekNextStartedActivity() != null })
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This typed getParcelableExtra overload is the API 33 one; a missing wrapped intent fails
        // here at the !!.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("LOGCAT OUTPUT"))
    }
}
