package com.rentenia.earbuds.presentation.settings

import android.content.Intent
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.pass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K9: with no headset, the settings' debug export goes on without the device's part and opens the share sheet. */
@RunWith(RobolectricTestRunner::class)
class DebugExportLaunchTest {

    @Test
    fun exportOpensTheShareSheet() {
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        (app.top() as SettingsFragment).settingsViewModel.onAppActionClick()

        assertTrue("no share sheet", app.pass { shadowOf(app.activity).peekNextStartedActivity() != null })
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("LOGCAT OUTPUT"))
    }
}
