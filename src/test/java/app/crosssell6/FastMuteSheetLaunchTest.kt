package app.crosssell6

import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.toDashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D10: with the stand-in headset connected the fast-mute sheet composes its content (not only its background):
 * its title and the gesture to assign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class FastMuteSheetLaunchTest {

    @Test
    fun sheetShowsItsContent() {
        val headset = headsetNearby()
        val app = LaunchedApp()
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))
        val sheet = MuteFragment()
        sheet.show(app.activity.supportFragmentManager, "mute")
        app.idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), "Fast mute" in shown && "Invoke mute" in shown)
    }
}
