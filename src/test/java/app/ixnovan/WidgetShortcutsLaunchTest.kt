package app.ixnovan

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.widget.RenteniaIxnoVanReceiver
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.lifecycleScope
import app.appkit2.ExperienceType
import app.display.ActionSource
import app.display.ButtonDestinationShortcut
import app.shortcut2.ActionButtonShortcuts
import app.shortcuts.ShortcutsDialogFragment
import app.shortcuts.shortcutSaveAndLogCoroutine
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import shortcuts.ExperienceHolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L3 from the README's start: with shortcuts bought (stored purchase) and the stand-in headset
 * connected, the widget's receiver is on (MainActivity follows the brand's flag) and the home-screen
 * widget's state gets the headset's title, and its shortcut collection starts once the shortcuts session is set up;
 * a headset command saved through the shortcuts sheet becomes a button of the widget, and its tap reaches the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class WidgetShortcutsLaunchTest {

    @Test
    fun widgetStateGetsTheHeadsetsTitleAndShortcuts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE)
            .edit().putStringSet("purchased_ids", setOf(shortcuts.ExperienceFeature().id)).commit()
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        val receiver = ComponentName(app.activity, RenteniaIxnoVanReceiver::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.activity.packageManager.getComponentEnabledSetting(receiver))
        val widget = EntryPointAccessors.fromApplication(app.activity, IxnoVanEntryPoint::class.java).renteniaIxnoVanStateHolder()
        // The widget's collection starts once the shortcuts session is set up (it failed before it).
        assertTrue("widget: ${widget.titleState.value} ${widget.job}",
            app.pass { widget.titleState.value == headset.name && widget.job?.isCompleted == true && widget.job?.isCancelled == false })

        // The user puts a headset command on a gesture through the shortcuts sheet (BoughtSheetsLaunchTest's walk) ...
        val panel = app.shownTab<PanelControlFragment>()
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcuts.ExperienceFeature().id), panel.parentFragmentManager)
        assertTrue(app.pass { (panel.parentFragmentManager.findFragmentByTag(shortcuts.ExperienceFeature().id) as? ShortcutsDialogFragment)?.viewModel?.getState()?.shortcuts?.any { it is ActionButtonShortcuts && it.available.isNotEmpty() } == true })
        val sheet = panel.parentFragmentManager.findFragmentByTag(shortcuts.ExperienceFeature().id) as ShortcutsDialogFragment
        val category = sheet.viewModel.getState().shortcuts.first { it is ActionButtonShortcuts } as ActionButtonShortcuts
        val (experience, model) = category.available.first()
        val action = model.items.first().actions.first()
        val gesture = ButtonDestinationShortcut(runBlocking { ExperienceHolder.repository.shortcutsModule().repository().fetchButtonMap() }.availableCommands.keys.first())
        sheet.lifecycleScope.launch { shortcutSaveAndLogCoroutine(sheet.viewModel, experience to action, ActionSource(gesture, category.subCategory.subCategory), app.activity) }
        // ... and the widget's state lists it as a button
        assertTrue("widget: ${widget.shortcutsState.value}", app.pass { widget.shortcutsState.value.any { it.id.action == action.shortcutActionId } })
        // A tap on it runs it (RenteniaIxnoVan's shortcut action): the headset takes the call (op 8, command 6).
        ExperienceHolder.repository.runShortcut(widget.shortcutsState.value.first { it.id.action == action.shortcutActionId }.id)
        assertTrue("headset ran ${headset.state.ranCommands}", app.pass { 6 in headset.state.ranCommands })
    }
}
