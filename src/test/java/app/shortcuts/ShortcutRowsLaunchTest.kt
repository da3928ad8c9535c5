package app.shortcuts

import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.di.AppContainerHolder
import app.shortcut2.ActionButtonShortcuts
import com.jieli.bluetooth.impl.JL_BluetoothManager
import kotlinx.coroutines.runBlocking
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E3 from the README's start with the stand-in headset (shortcuts and game mode bought): in the
 * shortcuts sheet the user taps a category, the left bud's double tap, game mode's action and Save
 * (rows by their titles); the shortcut is saved on that gesture and listed on its row. E4: the left
 * bud's double tap on the headset then runs it: the headset's game mode turns on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class ShortcutRowsLaunchTest {

    @Test
    fun aShortcutIsSavedThroughTheRows() {
        val shortcutsId = shortcuts.ExperienceFeature().id
        val headset = StandInHeadset()
        val app = dashboardBought(shortcutsId, FeatureId.LOW_LATENCY_AUDIO.id, headset = headset)
        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        // the sheet works in the shortcuts session that the bought experience's set-up starts
        assertTrue("no shortcuts session", app.pass { shortcuts.ExperienceHolder.instance?.session != null })
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcutsId), screens)
        val sheet = { screens.findFragmentByTag(shortcutsId) as? ShortcutsDialogFragment }
        val category = { sheet()?.viewModel?.getState()?.shortcuts.orEmpty().filterIsInstance<ActionButtonShortcuts>()
            .firstOrNull { c -> c.available.any { it.first.featureShortcutId == "shortcut.low.latency" } } }
        assertTrue("game mode's category is not listed", app.pass { category() != null && texts(sheet()!!.requireView()).count { it == "Action button" } == 1 })
        app.click(sheet()!!.requireView(), "Action button")

        // the left bud's key as its press reports it (key 0: CONTROL), its row under the bud's and gesture's names
        val gesture = "LEFT+CONTROL-CLICK2"
        val gestureRow = { texts(sheet()!!.requireView()).firstOrNull { it.startsWith("Left earbud, Double tap ") } }
        assertTrue("no gesture rows: ${texts(sheet()!!.requireView())}", app.pass { gestureRow() != null })
        app.click(sheet()!!.requireView(), gestureRow()!!)
        val action = "lowLatency.toggleSingleOff"
        val title = "Low latency: single session on/off"
        assertTrue("no action rows: ${texts(sheet()!!.requireView())}", app.pass { title in texts(sheet()!!.requireView()) })
        app.click(sheet()!!.requireView(), title)
        app.click(sheet()!!.requireView(), "Save")

        val repository = shortcuts.ExperienceHolder.repository.shortcutsModule().repository()
        assertTrue("the shortcut was not saved", app.pass {
            sheet()!!.viewModel.getState().screenState == Overview && runBlocking { repository.touchControlsDao.loadFor(AppContainerHolder.instance.getCurrentPlaybackState()) }
                .any { it.buttonGesture == gesture && it.shortcutActionId == action }
        })
        // the sheet lists it: the gesture's row shows the saved action
        assertTrue("the saved shortcut is not listed: ${texts(sheet()!!.requireView())}", app.pass { gestureRow() == "Left earbud, Double tap $title" })

        assertTrue("game mode was on before the tap", !headset.state.isGameMode)
        JL_BluetoothManager.getInstance(app.activity).pressKey(0, 4)
        assertTrue("the headset's game mode is off", app.pass { headset.state.isGameMode })
    }
}
