/*
 * Forwards values downstream only while the interactor's streamingEnabled is true. Mode 0 passes
 * every value; any other mode casts each value to RecognizerResult and drops results with empty
 * text.
 */
package voice.control

import app.speech.RecognizerResult
import kotlinx.coroutines.flow.FlowCollector

class GatedCollector(
    private val downstream: FlowCollector<Any>,
    private val interactor: SpeechCommandInteractor,
    private val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                if (interactor.streamingEnabled) downstream.emit(value)
            }
            else -> {
                val result = value as RecognizerResult
                if (interactor.streamingEnabled && result.result.length > 0) downstream.emit(value)
            }
        }
    }
}
