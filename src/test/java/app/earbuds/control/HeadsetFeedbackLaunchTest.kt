package app.earbuds.control

import android.content.Intent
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

/**
 * K8 with the stand-in headset connected (the new user's path): the settings tab shows "Send feedback
 * about your headphones" as the experience config's device-feedback settings enable it, and the
 * message goes out as a mail to their recipients with their subject (the exp-configuration stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HeadsetFeedbackLaunchTest {

    @Test
    fun feedbackRowShowsAndMailsTheConfiguredRecipients() {
        ConfigurationServer.start()
        val app = dashboardWith()
        val settings = app.settingsTab()

        val label = "Send feedback about your headphones"
        assertTrue("no feedback row", app.pass { row(settings.requireView(), label) != null })
        row(settings.requireView(), label)!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settings.settingsViewModel.sendContactMessage("Left bud crackles")
        assertTrue("no mail", app.pass { shadowOf(app.activity).peekNextStartedActivity() != null })

        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Headset feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("feedback@earbuds.invalid"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
