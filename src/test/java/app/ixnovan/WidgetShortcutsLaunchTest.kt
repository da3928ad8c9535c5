package app.ixnovan

import android.content.ComponentName
import android.content.pm.PackageManager
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import core.dashboardBought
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
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.runComposition
import androidx.room.Room
import anc.AncMode
import app.shortcut.ShortcutType
import app.zalviria.QuariDexFeature
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import control.Destination
import servers.quaridex.QuaridexServer
import app.packages.AudioAppFeature
import servers.developer.DeveloperServer

/**
 * L3 from the README's start: with shortcuts bought (on the store account) and the stand-in headset
 * connected, the widget's receiver is on (MainActivity follows the brand's flag) and the home-screen
 * widget's state gets the headset's title, and its shortcut collection starts once the shortcuts session is set up;
 * a headset command saved through the shortcuts sheet becomes a button of the widget: its composed content draws the
 * headset's title and the command's card, and a tap on the card reaches the headset.
 * A playlist saved earlier in the bought play kit (radio) is a shortcut with its manifest's icon URL (the stand-in's):
 * put on a gesture, the widget's composed content draws its card, and a click on it hands it to the play kit to play.
 * The bought voice writer's shortcut (its manifest's, from the audio-app stand-in), put on a gesture, is a button of
 * the widget, and its tap switches the writer to the action's agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class WidgetShortcutsLaunchTest {

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun widgetStateGetsTheHeadsetsTitleAndShortcuts() {
        val radio = "radio.play.sw.feature.rentenia.com"
        val writer = "voicewriter.sw.feature.rentenia.com"
        QuaridexServer.start()
        DeveloperServer.start()
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), QuariDexDatabase::class.java, "plk_db_$radio").build().run {
            runBlocking { savedShortcutDao().saveShortcut(SavedShortcutEntity("jazz", "music", "Jazz", "", "flat", AncMode.OFF, false, false)) }
            close()
        }
        val headset = StandInHeadset()
        val app = dashboardBought(shortcuts.ExperienceFeature().id, radio, writer, headset = headset)
        val receiver = ComponentName(app.activity, RenteniaIxnoVanReceiver::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.activity.packageManager.getComponentEnabledSetting(receiver))
        val widget = EntryPointAccessors.fromApplication(app.activity, IxnoVanEntryPoint::class.java).renteniaIxnoVanStateHolder()
        // The widget's collection starts once the shortcuts session is set up (it failed before it).
        assertTrue("widget: ${widget.titleState.value} ${widget.job}",
            app.pass { widget.titleState.value == headset.name && widget.job?.isCompleted == true && widget.job?.isCancelled == false })
        assertTrue("the voice writer was not set up", app.until(20_000) { AudioAppFeature.featureCache[writer]?.isEnabled() == true })

        // The user puts a headset command on a gesture through the shortcuts sheet (BoughtSheetsLaunchTest's walk) ...
        val panel = app.shownTab<PanelControlFragment>()
        panel.panelViewModel.launchTypeAction(ExperienceType(shortcuts.ExperienceFeature().id), panel.parentFragmentManager)
        assertTrue(app.pass { (panel.parentFragmentManager.findFragmentByTag(shortcuts.ExperienceFeature().id) as? ShortcutsDialogFragment)?.viewModel?.getState()?.shortcuts?.any { it is ActionButtonShortcuts && it.available.isNotEmpty() } == true })
        val sheet = panel.parentFragmentManager.findFragmentByTag(shortcuts.ExperienceFeature().id) as ShortcutsDialogFragment
        val category = sheet.viewModel.getState().shortcuts.first { it is ActionButtonShortcuts && it.available.firstOrNull()?.second?.items?.firstOrNull()?.actions?.firstOrNull()?.actionButtonCommand != null } as ActionButtonShortcuts
        val (experience, model) = category.available.first()
        val action = model.items.first().actions.first()
        val gesture = ButtonDestinationShortcut(runBlocking { ExperienceHolder.repository.shortcutsModule().repository().fetchButtonMap() }.availableCommands.keys.first())
        sheet.lifecycleScope.launch { shortcutSaveAndLogCoroutine(sheet.viewModel, experience to action, ActionSource(gesture, category.subCategory.subCategory), app.activity) }
        // ... and the widget's state lists it as a button
        assertTrue("widget: ${widget.shortcutsState.value}", app.pass { widget.shortcutsState.value.any { it.id.action == action.shortcutActionId } })
        // ... and its composed content draws the headset's title and the command's card (its name on the box whose click runs it)
        var shown: RemoteViews? = null
        app.activity.lifecycleScope.launch { RenteniaIxnoVan().runComposition(app.activity).collect { shown = it } }
        val drawn = { text: String -> shown?.apply(app.activity.application, FrameLayout(app.activity.application))?.let { v -> arrayListOf<View>().also { v.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) } }?.firstOrNull() }
        val name = widget.shortcutsState.value.first { it.id.action == action.shortcutActionId }.shortcut.name
        assertTrue("widget: ${widget.shortcutsState.value}", app.pass { drawn(headset.name) != null && (drawn(name)?.parent as View?)?.hasOnClickListeners() == true })
        // A tap on the card runs it (RenteniaIxnoVan's shortcut action): the headset takes the call (op 8, command 6).
        (drawn(name)!!.parent as View).performClick()
        assertTrue("headset ran ${headset.state.ranCommands}", app.pass { 6 in headset.state.ranCommands })

        // The radio's playlist, put on the left double tap ...
        val playlist = { sheet.viewModel.getState().shortcuts.filterIsInstance<ActionButtonShortcuts>().flatMap { it.available }.firstOrNull { it.first.featureShortcutId == radio } }
        assertTrue("the playlist is not offered", app.pass { playlist() != null })
        val doubleTap = ActionSource(ButtonDestinationShortcut(Destination("LEFT+CONTROL", "CLICK2")), ShortcutType.GENERAL)
        sheet.lifecycleScope.launch { shortcutSaveAndLogCoroutine(sheet.viewModel, playlist()!!.first to playlist()!!.second.items.first().actions.first(), doubleTap, app.activity) }
        // ... is a card of the widget's composed content once its icon has loaded from the stand-in (the card's
        // click sits on the box around it)
        val card = { drawn("Jazz")?.parent as View? }
        val played = mutableListOf<Any?>()
        app.activity.lifecycleScope.launch { QuariDexFeature.instances[radio]!!.component!!.metadataCache.value.eventDataSource.stateFlow.collect { played += it } }
        assertTrue("widget: ${widget.shortcutsState.value}", app.pass { card()?.hasOnClickListeners() == true })
        // A click on it runs it: the play kit gets the playlist to play.
        card()!!.performClick()
        assertTrue("play kit got $played", app.pass { "jazz" in played })

        // The voice writer's shortcut, put on the right double tap, is a button of the widget ...
        val dictate = sheet.viewModel.getState().shortcuts.filterIsInstance<ActionButtonShortcuts>().flatMap { it.available }.first { it.first.featureShortcutId == "shortcut.voicewriter" }
        sheet.lifecycleScope.launch { shortcutSaveAndLogCoroutine(sheet.viewModel, dictate.first to dictate.second.items.first().actions.first(), ActionSource(ButtonDestinationShortcut(Destination("RIGHT+CONTROL", "CLICK2")), ShortcutType.GENERAL), app.activity) }
        assertTrue("widget: ${widget.shortcutsState.value}", app.pass { widget.shortcutsState.value.any { it.id.action == "writer.dictate" } })
        // ... and its tap runs the manifest's agent action: the writer switches to the action's agent.
        ExperienceHolder.repository.runShortcut(widget.shortcutsState.value.first { it.id.action == "writer.dictate" }.id)
        val agents = AudioAppFeature.getFeature(writer).audioModel!!.voiceInputHandler.agentsRepository
        assertTrue("agent: ${runBlocking { agents.getStoredAgentId() }}", app.pass { runBlocking { agents.getStoredAgentId() } == "dictation" })
    }
}
