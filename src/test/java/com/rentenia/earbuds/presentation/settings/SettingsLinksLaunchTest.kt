/*
 * With the configuration server started, waits until the settings view model reports a support
 * link, then taps two rows by their text. "Terms and conditions" must start WebViewHolderActivity
 * with the URL in its "url" extra; for "Customer support" the URL is checked on the chooser's
 * wrapped intent, or on the started intent itself when it is not a chooser.
 */
package com.rentenia.earbuds.presentation.settings

import android.content.Intent
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.configuration.ConfigurationServer

/** K7: with the configuration server up, the settings sheet shows the app's link rows, and they open their links. */
@RunWith(RobolectricTestRunner::class)
class SettingsLinksLaunchTest {

    @Test
    fun linkRowsShowAndOpen() {
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        val sheet = app.top() as SettingsFragment
        // The link rows depend on the server's answer, so the taps wait for that state first.
        assertTrue("no link rows", app.until { sheet.settingsViewModel.screenState.value.supportLinks.hasSupportLink })
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())

        app.click(sheet.requireView(), "Terms and conditions")
        // The result of until is ignored: if nothing was started, nextStartedActivity returns null
        // and the next line throws.
        app.until { shadowApp.peekNextStartedActivity() != null }
        val web = shadowApp.nextStartedActivity
        assertEquals(WebViewHolderActivity::class.java.name, web.component?.className)
        assertEquals("https://links.earbuds.invalid/terms", web.getStringExtra("url"))

        app.click(sheet.requireView(), "Customer support")
        app.until { shadowApp.peekNextStartedActivity() != null }
        val chooser = shadowApp.nextStartedActivity
        // The elvis covers both shapes, a chooser with EXTRA_INTENT or a plain view intent.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser
        assertEquals("https://links.earbuds.invalid/support", view.dataString)
    }
}
