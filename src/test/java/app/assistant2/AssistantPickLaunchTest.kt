/*
 * Starts the app with voice control bought, opens the assistant sheet from the panel's tile, picks
 * a wake word, closes the sheet and reopens it to check that the pick was kept. The panel and
 * sheet lookups are lambdas, so each call reads the fragment manager as it is now. Every wait goes
 * through app.pass, which polls until its condition holds.
 */
package app.assistant2

import androidx.compose.ui.semantics.SemanticsActions
import app.appkit2.FeatureId
import app.voice.VoiceControlRegistry
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import core.dashboardBought
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F4 from the README's start, voice control bought: a wake word picked on the assistant's sheet
 * (opened by the panel's Assistant tile) is the sheet's again after the sheet is closed and reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AssistantPickLaunchTest {

    @Test
    fun pickIsKeptAfterReopening() {
        val app = dashboardBought(FeatureId.VOICE_CONTROL.id)
        // Waits for voice control to report itself initialised before the tile is used.
        assertTrue("voice control was not set up", app.pass { VoiceControlRegistry.initializedFlow.value })
        val panel = { app.shownTab<PanelControlFragment>() }
        val sheet = { panel().parentFragmentManager.findFragmentByTag(FeatureId.NATIVE_ASSISTANT.id) as? AssistantFragment }
        // Invokes the tile's Compose semantics click action directly, then waits until the sheet
        // is shown with its OK Beat option before returning the sheet.
        val open = {
            assertTrue("no Assistant tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Assistant") != null })
            row(panel().requireView(), "Assistant")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("the sheet did not open", app.pass { sheet()?.view?.let { "OK Beat" in texts(it) } == true })
            sheet()!!
        }
        app.click(open().requireView(), "OK Beat")
        sheet()!!.dismiss()
        // The dismissed sheet must leave the fragment manager, so the sheet found after reopening
        // is a new one.
        assertTrue("the sheet did not close", app.pass { sheet() == null })
        val reopened = open()
        // Both the view model's stored value "okbeat" and the sheet's prompt text must reflect the
        // pick.
        assertTrue("the pick is gone: ${reopened.viewModel.state}",
            app.pass { reopened.viewModel.state.defaultWakeWord == "okbeat" && "Say OK Beat to start your assistant." in texts(reopened.requireView()) })
    }
}
