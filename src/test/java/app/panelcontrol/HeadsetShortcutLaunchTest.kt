package app.panelcontrol

import androidx.lifecycle.lifecycleScope
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.display.ActionSource
import app.display.ButtonDestinationShortcut
import app.display.TouchControlShortcut
import app.shortcut.ShortcutType
import app.shortcut2.ActionButtonShortcuts
import app.shortcuts.ShortcutsDialogFragment
import app.shortcuts.shortcutSaveAndLogCoroutine
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import control.Destination
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shortcuts.ExperienceHolder

/**
 * E4 from the README's start with the stand-in headset (shortcuts and game mode bought): the user
 * puts game mode's shortcut on the left bud's double tap in the shortcuts sheet, then double-taps
 * the headset, after closing and opening the sheet again: the shortcut runs and the headset's game mode is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HeadsetShortcutLaunchTest {

    @Test
    fun aTapOnTheHeadsetRunsTheShortcutPutOnIt() {
        val shortcutsId = shortcuts.ExperienceFeature().id
        val headset = StandInHeadset()
        val app = dashboardBought(shortcutsId, FeatureId.LOW_LATENCY_AUDIO.id, headset = headset)

        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcutsId), screens)
        assertTrue("no sheet", app.pass { screens.findFragmentByTag(shortcutsId) is ShortcutsDialogFragment })
        val sheet = screens.findFragmentByTag(shortcutsId) as ShortcutsDialogFragment
        val gameMode = { sheet.viewModel.getState().shortcuts.filterIsInstance<ActionButtonShortcuts>()
            .flatMap { it.available }.firstOrNull { it.first.featureShortcutId == "shortcut.low.latency" } }
        assertTrue("game mode's shortcut is not offered", app.pass { gameMode() != null })
        val (experience, model) = gameMode()!!
        val action = model.items.first().actions.first { it.shortcutActionId == "lowLatency.toggleSingleOff" }
        // The left bud's double tap, in its general (non-call) slot.
        val doubleTap = ActionSource(ButtonDestinationShortcut(Destination("LEFT+CONTROL", "CLICK2")), ShortcutType.GENERAL)
        sheet.lifecycleScope.launch { shortcutSaveAndLogCoroutine(sheet.viewModel, experience to action, doubleTap, app.activity) }
        // The session has the saved shortcut among the assigned ones that a press runs.
        val assigned = ExperienceHolder.repository.shortcutsModule().repository().shortcutsState.shortcuts
        assertTrue("the shortcut is not assigned", app.pass { assigned.toList().any { it is TouchControlShortcut && it.action == action } })
        val shown = { s: ShortcutsDialogFragment -> s.viewModel.getState().shortcuts.filterIsInstance<ActionButtonShortcuts>()
            .any { it.subCategory.subCategory == ShortcutType.BUTTON && it.assigned.any { a -> a is TouchControlShortcut && a.action == action } } }
        assertTrue("the sheet doesn't show it as assigned", app.pass { shown(sheet) })

        // The user closes the sheet and opens it again: the shortcut stays saved and shown as assigned.
        sheet.dismiss()
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcutsId), screens)
        assertTrue("no sheet again", app.pass { screens.findFragmentByTag(shortcutsId).let { it is ShortcutsDialogFragment && it !== sheet && !it.viewModel.getState().isLoading } })
        assertTrue("reopening lost the shortcut", app.pass { shown(screens.findFragmentByTag(shortcutsId) as ShortcutsDialogFragment) && assigned.toList().any { it is TouchControlShortcut && it.action == action } })

        assertTrue("game mode was on before the tap", !headset.state.isGameMode)
        JL_BluetoothManager.getInstance(app.activity).pressKey(0, 4)
        assertTrue("the headset's game mode is off", app.pass { headset.state.isGameMode })
    }
}
