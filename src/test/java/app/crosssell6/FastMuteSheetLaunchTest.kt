package app.crosssell6

import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D10: on a bound headset the fast-mute sheet composes its content (not only its background):
 * its title and the gesture to assign.
 */
@RunWith(RobolectricTestRunner::class)
class FastMuteSheetLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun sheetShowsItsContent() {
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.idle()
        val sheet = MuteFragment()
        sheet.show(app.activity.supportFragmentManager, "mute")
        app.idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), "Fast mute" in shown && "Invoke mute" in shown)
    }
}
