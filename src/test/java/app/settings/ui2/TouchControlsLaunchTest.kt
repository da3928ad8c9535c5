package app.settings.ui2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.shortcut2.TouchControlsHolder
import app.touch.TouchCommand
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E1 from the README's start with the stand-in headset (HeadsetHost.kt): the panel's touch-controls
 * tile opens the touch-controls screen, which lists the headset's gestures; the user picks one and
 * taps a command row: the command goes to the headset's touch controls for that gesture, and the
 * screen reads it back as the gesture's command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class TouchControlsLaunchTest {

    @Test
    fun pickedCommandGoesOnThePickedGestureAndIsReadBack() {
        val app = dashboardWith()
        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        // the tile opens its screen once the bound headset's touch controls are set up (TouchControlsExperience.init)
        assertTrue("touch controls not set up", app.pass { TouchControlsHolder.enabled.value })
        panel.panelViewModel.launchTypeAction(ExperienceType(FeatureId.TOUCH_CONTROL.id), screens)
        assertTrue("no touch-controls screen: ${screens.fragments}", app.pass { screens.findFragmentByTag(FeatureId.TOUCH_CONTROL.id) is CommandAssignFragment })
        val screen = screens.findFragmentByTag(FeatureId.TOUCH_CONTROL.id)!!
        val sheet = ViewModelProvider(screen)[GestureViewModel::class.java]
        fun state() = sheet.state.value as CommandsState
        assertTrue("no gestures: ${state()}", app.pass { state().destinations.size > 1 })

        // another gesture than the selected one, whose label no other gesture's contains
        val gesture = state().destinations.first { g -> g != state().selectedDestination && state().destinations.none { it != g && g in it } }
        row(screen.requireView(), gesture)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("gesture not picked: ${state()}", app.pass { state().selectedDestination == gesture })
        row(screen.requireView(), "Media next")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("not read back: ${state()}", app.pass { TouchCommand.MEDIA_NEXT in state().selectedCommands.orEmpty() })
        assertEquals(gesture, state().selectedDestination)
    }
}
