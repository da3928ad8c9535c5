package app.settings2

import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D8: on a bound headset the smart-calls sheet opens with its title and text. */
@RunWith(RobolectricTestRunner::class)
class SmartCallsSheetLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun sheetShowsSmartCalls() {
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.idle()
        val sheet = HeadsetSettingsFragment()
        sheet.show(app.activity.supportFragmentManager, "calls")
        app.idle()
        assertTrue(texts(sheet.requireView()).toString(), "Smart calls" in texts(sheet.requireView()))
    }
}
