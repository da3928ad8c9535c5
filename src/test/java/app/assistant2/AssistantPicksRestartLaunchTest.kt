package app.assistant2

import androidx.compose.ui.semantics.SemanticsActions
import app.appkit2.FeatureId
import app.language.VoiceControlViewModel
import app.speech.RecognizerResult
import app.voice.VoiceControlRegistry
import app.voice4.VoiceController
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import core.dashboardBought
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.ScanConfigAccess
import speech.recognition.SttEngine

/**
 * F4 from the README's start with the rds stand-in's en-US pack, voice control and its extended
 * commands bought: OK Mate picked on the assistant's sheet (the panel's Assistant tile) is the wake
 * word voice control listens for; said (the recogniser's output, as its stand-in gives no text) it
 * starts what the pack's "hey buds" starts: "ok mate" then "play" runs play on the headset (op 8,
 * command 34).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AssistantPicksRestartLaunchTest {

    @Test
    fun thePickedWakeWordStartsVoiceControl() {
        val headset = StandInHeadset()
        val app = dashboardBought(FeatureId.VOICE_CONTROL.id, FeatureId.EXTENDED_VOICE_CONTROL.id, headset = headset)
        assertTrue("voice control was not set up", app.pass { VoiceControlRegistry.initializedFlow.value })
        val panel = { app.shownTab<PanelControlFragment>() }
        val sheet = { panel().parentFragmentManager.findFragmentByTag(FeatureId.NATIVE_ASSISTANT.id) as? AssistantFragment }
        assertTrue("no Assistant tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Assistant") != null })
        row(panel().requireView(), "Assistant")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the sheet did not open", app.pass { sheet()?.view?.let { "OK Mate" in texts(it) } == true })
        app.click(sheet()!!.requireView(), "OK Mate")
        assertTrue("the sheet's text: ${texts(sheet()!!.requireView())}", app.pass { "Say OK Mate to start your assistant." in texts(sheet()!!.requireView()) })

        VoiceControlViewModel().onToggleClicked(true)
        val recogniser = ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java)!!
        val engine = recogniser.javaClass.getDeclaredField("stt\$delegate").apply { isAccessible = true }.get(recogniser) as Lazy<*>
        @Suppress("UNCHECKED_CAST")
        val heard = { (engine.value as SttEngine).api.voiceApi().interactor?.takeIf { it.streamingEnabled && it.recognitionDomain.config.wakeWords.isNotEmpty() }?.stateModel?.results as MutableSharedFlow<RecognizerResult>? }
        assertTrue("the recogniser is not listening", app.pass { recogniser.isInitialized() && (heard()?.subscriptionCount?.value ?: 0) > 0 })
        // Voice control's enable may run again and replace its collectors: until they listen, what is
        // heard is not handed on, and the user says it again.
        var waited = 0
        assertTrue("\"ok mate\" then \"play\": headset ran ${headset.state.ranCommands}", app.pass {
            if (waited++ % 10 == 0) listOf("ok mate", "play").forEach { heard()?.tryEmit(RecognizerResult(it, 0.9, 0)) }
            34 in headset.state.ranCommands
        })
    }
}
