package app.assistant2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import app.appkit2.FeatureId
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import core.dashboardBought
import core.voiceControlOn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F4 from the README's start with the rds stand-in's en-US pack, voice control and its extended
 * commands bought: an assistant and OK Mate picked on the assistant's sheet (the panel's Assistant
 * tile) are both the sheet's again after the app is started again, and OK Mate is the wake word voice
 * control listens for; said (the recogniser's output, as its stand-in gives no text) it
 * starts what the pack's "hey buds" starts: "ok mate" then "play" runs play on the headset (op 8,
 * command 34).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AssistantPicksRestartLaunchTest {

    @Test
    fun thePicksAreKeptAfterARestartAndThePickedWakeWordStartsVoiceControl() {
        val headset = StandInHeadset()
        val first = dashboardBought(FeatureId.VOICE_CONTROL.id, FeatureId.EXTENDED_VOICE_CONTROL.id, headset = headset)
        first.click(open(first).requireView(), "Spotify")
        first.click(open(first).requireView(), "OK Mate")
        first.pass(2_000) { false }
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first.activity); callActivityOnStop(first.activity); callActivityOnDestroy(first.activity)
        }
        first.idle()

        val app = LaunchedApp()
        assertTrue("next start: ${app.nav.currentDestination}", app.pass(30_000) { app.nav.currentDestination?.id == R.id.dashboardFragment })
        val sheet = open(app)
        assertTrue("picks: ${sheet.viewModel.state}", app.pass { sheet.viewModel.state.run { assistant == "spotify" && defaultWakeWord == "okmate" } })
        assertTrue("the sheet's text: ${texts(sheet.requireView())}", app.pass { "Say OK Mate to start your assistant." in texts(sheet.requireView()) })

        val speech = app.voiceControlOn()
        assertTrue("\"ok mate\" then \"play\": headset ran ${headset.state.ranCommands}", speech.sayUntil(listOf("ok mate", "play")) { 34 in headset.state.ranCommands })
    }

    /** The assistant's sheet, opened by the panel's Assistant tile unless it is open. */
    private fun open(app: LaunchedApp): AssistantFragment {
        val panel = { app.shownTab<PanelControlFragment>() }
        val sheet = { panel().parentFragmentManager.findFragmentByTag(FeatureId.NATIVE_ASSISTANT.id) as? AssistantFragment }
        if (sheet()?.view == null) {
            assertTrue("no Assistant tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Assistant") != null })
            row(panel().requireView(), "Assistant")!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertTrue("the sheet did not open", app.pass { sheet()?.view?.let { "OK Mate" in texts(it) } == true })
        return sheet()!!
    }
}
