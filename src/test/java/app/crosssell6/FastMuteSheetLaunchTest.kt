package app.crosssell6

import app.display.ButtonDestinationShortcut
import app.shortcut2.TouchControlsHolder
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.texts
import control.Destination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D10: with the stand-in headset connected (a TRUE ANC II, an in-ear model: its JieLi button plug-in,
 * variant 1, keeps no assignment on the headset) and its touch controls set up, the fast-mute sheet
 * shows its title and the command to assign, and its rows name the headset's gestures as the
 * touch-controls screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class FastMuteSheetLaunchTest {

    @Test
    fun sheetNamesTheHeadsetsGestures() {
        val headset = StandInHeadset(name = "Defunc TRUE ANC II").also { it.state.setModel(4) }
        val app = dashboardWith(headset)
        assertTrue("touch controls not set up", app.pass { TouchControlsHolder.enabled.value })
        val sheet = MuteFragment()
        sheet.show(app.activity.supportFragmentManager, "mute")
        app.idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), "Fast mute" in shown && "Invoke mute" in shown)
        val state = { sheet.muteViewModel().state }
        assertTrue("no gestures: ${state()}", app.pass { state().destinations.isNotEmpty() })
        val labels = state().destinations.map { ButtonDestinationShortcut(it as Destination).format() }
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).containsAll(labels))
    }
}
