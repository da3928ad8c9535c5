/*
 * Opens the shortcuts sheet from the panel of a dashboard with shortcuts and low latency bought,
 * checks that the Action button category lists eight distinct gesture rows, saves the low-latency
 * action on the right bud's double-tap row, then presses a headset key and expects the
 * StandInHeadset's game mode to turn on. Each UI step is awaited with pass before the next click.
 */
package app.shortcuts

import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import com.jieli.bluetooth.impl.JL_BluetoothManager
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
 * E4 from the README's start with the stand-in headset (shortcuts and game mode bought): the sheet's
 * gesture rows are the keys the headset reports for each bud (four gestures each, every row its own),
 * and game mode's action picked on the right bud's double tap runs when that bud is double-tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class RightBudShortcutLaunchTest {

    @Test
    fun aRightBudPressRunsTheShortcutPickedOnItsRow() {
        val shortcutsId = shortcuts.ExperienceFeature().id
        val headset = StandInHeadset()
        val app = dashboardBought(shortcutsId, FeatureId.LOW_LATENCY_AUDIO.id, headset = headset)
        val panel = app.shownTab<PanelControlFragment>()
        // The sheet is launched only once the shortcuts session exists.
        assertTrue("no shortcuts session", app.pass { shortcuts.ExperienceHolder.instance?.session != null })
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcutsId), panel.parentFragmentManager)
        // Looked up again on each call; the hard cast throws while the sheet is absent, which the
        // runCatching below turns into an empty list.
        val sheet = { panel.parentFragmentManager.findFragmentByTag(shortcutsId) as ShortcutsDialogFragment }
        val shown = { texts(sheet().requireView()) }
        assertTrue("no categories", app.pass { "Action button" in runCatching { shown() }.getOrDefault(emptyList()) })
        app.click(sheet().requireView(), "Action button")
        val rows = { shown().filter { it.startsWith("Left earbud, ") || it.startsWith("Right earbud, ") } }
        // Eight rows, all different, is four gestures for each of the two buds with no row
        // repeated.
        assertTrue("rows: ${rows()} of ${shown()}", app.pass { rows().size == 8 && rows().toSet().size == 8 })

        app.click(sheet().requireView(), rows().first { it.startsWith("Right earbud, Double tap") })
        val title = "Low latency: single session on/off"
        assertTrue("no action rows: ${shown()}", app.pass { title in shown() })
        app.click(sheet().requireView(), title)
        app.click(sheet().requireView(), "Save")
        assertTrue("not listed: ${rows()}", app.pass { "Right earbud, Double tap $title" in rows() })

        // The test passes only if this press reaches the shortcut saved on the right bud's
        // double-tap row.
        JL_BluetoothManager.getInstance(app.activity).pressKey(1, 4)
        assertTrue("the headset's game mode is off", app.pass { headset.state.isGameMode })
    }
}
