package core

import app.language.VoiceControlViewModel
import app.speech.RecognizerResult
import app.voice.VoiceControlRegistry
import app.voice4.VoiceController
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.pass
import kotlinx.coroutines.flow.MutableSharedFlow
import registry.ScanConfigAccess
import speech.recognition.SttEngine

/**
 * Voice control, set up for the bound headset, switched on as its screen's toggle does, once its
 * recogniser listens: what the user says is the recogniser's output, as its stand-in gives no text.
 */
internal fun LaunchedApp.voiceControlOn(): Speech {
    check(pass { VoiceControlRegistry.initializedFlow.value }) { "voice control was not set up" }
    VoiceControlViewModel().onToggleClicked(true)
    val recogniser = ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java)!!
    val engine = recogniser.javaClass.getDeclaredField("stt\$delegate").apply { isAccessible = true }.get(recogniser) as Lazy<*>
    @Suppress("UNCHECKED_CAST")
    val heard = { (engine.value as SttEngine).api.voiceApi().interactor?.takeIf { it.streamingEnabled && it.recognitionDomain.config.wakeWords.isNotEmpty() }?.stateModel?.results as MutableSharedFlow<RecognizerResult>? }
    check(pass { recogniser.isInitialized() && (heard()?.subscriptionCount?.value ?: 0) > 0 }) { "the recogniser is not listening" }
    return Speech(this, heard)
}

/** What the user says to voice control ([voiceControlOn]). */
internal class Speech(private val app: LaunchedApp, private val heard: () -> MutableSharedFlow<RecognizerResult>?) {

    /**
     * Says [words] until [done], within [ms]: voice control's enable may run again and replace its
     * collectors; until they listen, what is heard is not handed on, and the user says it again.
     */
    fun sayUntil(words: List<String>, ms: Long = 60_000, done: () -> Boolean): Boolean {
        var waited = 0
        return app.pass(ms) {
            if (waited++ % 10 == 0) words.forEach { heard()?.tryEmit(RecognizerResult(it, 0.9, 0)) }
            done()
        }
    }
}
