package app.audio5

import app.appkit2.FeatureId
import app.language.VoiceControlViewModel
import app.speech.RecognizerResult
import app.voice.VoiceControlRegistry
import app.voice4.VoiceController
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import core.dashboardBought
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.ScanConfigAccess
import speech.recognition.SttEngine

/**
 * F1 from the README's start with the rds stand-in's en-US pack: voice control and its extended
 * commands bought and switched on for the stand-in headset; what the recogniser hears (its output,
 * as its stand-in gives no text) runs a command on the headset only after the pack's wake word:
 * "pause" alone does not, "hey buds" then "play" does (op 8, command 34; pause is 35).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class WakeWordCommandLaunchTest {

    @Test
    fun commandAfterThePacksWakeWordReachesTheHeadset() {
        val headset = StandInHeadset()
        val app = dashboardBought(FeatureId.VOICE_CONTROL.id, FeatureId.EXTENDED_VOICE_CONTROL.id, headset = headset)
        assertTrue("voice control was not set up", app.pass { VoiceControlRegistry.initializedFlow.value })
        VoiceControlViewModel().onToggleClicked(true)
        val recogniser = ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java)!!
        val engine = recogniser.javaClass.getDeclaredField("stt\$delegate").apply { isAccessible = true }.get(recogniser) as Lazy<*>
        @Suppress("UNCHECKED_CAST")
        val heard = { (engine.value as SttEngine).api.voiceApi().interactor?.takeIf { it.streamingEnabled && it.recognitionDomain.config.wakeWords.isNotEmpty() }?.stateModel?.results as MutableSharedFlow<RecognizerResult>? }
        assertTrue("the recogniser is not listening", app.pass { recogniser.isInitialized() && (heard()?.subscriptionCount?.value ?: 0) > 0 })
        // Voice control's enable may run again and replace its collectors: until they listen, what is
        // heard is not handed on, and the user says it again.
        var waited = 0
        assertTrue("headset ran ${headset.state.ranCommands}", app.pass {
            if (waited++ % 10 == 0) listOf("pause", "hey buds", "play").forEach { heard()?.tryEmit(RecognizerResult(it, 0.9, 0)) }
            34 in headset.state.ranCommands
        })
        assertFalse("a command without the wake word ran: ${headset.state.ranCommands}", 35 in headset.state.ranCommands)
    }
}
