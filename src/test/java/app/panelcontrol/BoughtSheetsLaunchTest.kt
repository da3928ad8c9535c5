package app.panelcontrol

import app.appkit2.ExperienceType
import app.feature.experience.CaseFinderExperience.Companion.CASE_FINDER_ID
import app.settings.ui.BridaNixSheetFragment
import app.shortcuts.ShortcutsDialogFragment
import app.shortcuts.shortcutSaveAndLogCoroutine
import app.display.ActionSource
import app.display.ButtonDestinationShortcut
import app.shortcut2.ActionButtonShortcuts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import shortcuts.ExperienceHolder
import app.di.AppContainerHolder
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E3, E7 from the README's start: with the stand-in headset connected through the new user's
 * path and the paid features bought (on the store account), the panel opens the shortcuts sheet, which loads the bound headset's assignments, and the case finder, whose
 * first action opens the find-my app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class BoughtSheetsLaunchTest {

    @Test
    fun boughtFeaturesOpenTheirSheetsAndTheCaseFinderOpensFindMy() {
        val sheets = listOf(
            shortcuts.ExperienceFeature().id to ShortcutsDialogFragment::class.java,
            CASE_FINDER_ID to BridaNixSheetFragment::class.java,
        )
        val app = dashboardBought(*sheets.map { it.first }.toTypedArray())

        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        // the shortcuts sheet works in the shortcuts session that the bought experience's set-up starts
        assertTrue("no shortcuts session", app.pass(60_000) { ExperienceHolder.instance?.session != null })
        for ((id, sheet) in sheets) {
            panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
            assertTrue("$id did not open $sheet: ${screens.fragments}", app.pass { sheet.isInstance(screens.findFragmentByTag(id)) })
        }

        // The shortcuts sheet has read back the bound headset's assignments.
        val shortcutsSheet = screens.findFragmentByTag(sheets[0].first) as ShortcutsDialogFragment
        assertTrue("the shortcuts sheet did not load", app.pass { !shortcutsSheet.viewModel.getState().isLoading })
        // It lists the headset's commands; the user puts the first on a gesture of the headset and saves.
        val sheet = shortcutsSheet.viewModel
        assertTrue("the sheet lists nothing", app.pass { sheet.getState().shortcuts.any { it is ActionButtonShortcuts && it.available.isNotEmpty() } })
        val category = sheet.getState().shortcuts.first { it is ActionButtonShortcuts } as ActionButtonShortcuts
        val (experience, model) = category.available.first()
        val action = model.items.first().actions.first()
        val repository = ExperienceHolder.repository.shortcutsModule().repository()
        val gesture = ButtonDestinationShortcut(runBlocking { repository.fetchButtonMap() }.availableCommands.keys.first())
        shortcutsSheet.lifecycleScope.launch {
            shortcutSaveAndLogCoroutine(sheet, experience to action, ActionSource(gesture, category.subCategory.subCategory), app.activity)
        }
        assertTrue("the pick was not stored", app.pass {
            runBlocking { repository.touchControlsDao.loadFor(AppContainerHolder.instance.getCurrentPlaybackState()) }
                .any { it.buttonGesture == gesture.format() && it.shortcutActionId == action.shortcutActionId }
        })

        val finder = screens.findFragmentByTag(CASE_FINDER_ID)!!
        row(finder.requireView(), app.activity.getString(R.string.case_finder_open_app))!!.config[
            androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertTrue("$opened", PartnerAppRedirector.PartnerApp.FIND_MY.id in (opened?.`package` ?: opened?.dataString.orEmpty()))
    }
}
