/*
 * Wraps a downstream flow collector and converts each emitted value to its domain form through the
 * plugin before passing it on.
 */
package app.speech2

import app.voice2.RecognizedWakeWord
import com.rentenia.plugin.stt.SpeechToTextPluginImpl
import kotlinx.coroutines.flow.FlowCollector
import speech.recognition.SttCommand

internal class SpeechToTextFlowMapper(
        private val downstream: FlowCollector<Any?>,
        private val plugin: SpeechToTextPluginImpl,
        private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 casts values to SttCommand; every other kind casts them to RecognizedWakeWord, so
        // a value of the other type fails the cast.
        when (kind) {
            0 -> downstream.emit(plugin.toDomain(value as SttCommand))
            else -> downstream.emit(plugin.toDomain(value as RecognizedWakeWord))
        }
    }
}
