/*
 * Collects audio bytes from feedAudio; tryTranscribe hands the whole buffer to a Vosk recognizer
 * and emits the text as a RecognizerResult on results. setModel must run first: it closes any old
 * recognizer and builds one for the container's model and grammar, under the same lock that
 * transcription uses. The listening flow is true while audio waits in the buffer, and transcribing
 * is true while a model swap or a transcription runs. clear drops both the recognizer and the
 * model.
 */
package app.speech

import android.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.voice2.ModelContainer
import com.rentenia.speechtotext.android.exception.ModelException
import com.rentenia.speechtotext.android.exception.RecognizerException
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock

class VoskRecognizer(provider: RecognizerProvider) : SpeechRecognizer {
    /**
     * Set while the recognizer is being swapped, and tryTranscribe returns false meanwhile; it
     * stays set if building the new recognizer throws.
     */
    private var resetPending = false
    private val lock = ReentrantLock()
    private val isProcessing = MutableStateFlow(false)
    private val hasData = MutableStateFlow(false)
    /**
     * No replay and 20 buffered results, with the oldest dropped when full, so tryEmit below never
     * fails.
     */
    private val events = MutableSharedFlow<RecognizerResult>(0, 20, BufferOverflow.DROP_OLDEST)
    private var recognizer: org.vosk.Recognizer? = null
    private var modelContainer: ModelContainer? = null

    /**
     * Audio bytes not yet transcribed.
     */
    private  var sent: ByteArray = byteArrayOf()

    override val results get() = events
    override val listening get() = hasData
    override val transcribing get() = isProcessing

    override fun setModel(modelContainer: ModelContainer) {
        // An equal container keeps the current recognizer; after clear this field is null, so the
        // recognizer is rebuilt.
        if (modelContainer == this.modelContainer){
            return
        }

        // Reset the recognizer for runPrediction flow
        synchronized(lock) {
            isProcessing.updateState(null, true)

            Log.d("STT", "Recognizer: voskRecognizer reset recognizer")
            // While resetPending is set, runPrediction2 refuses to run. The old recognizer is
            // flushed, its text discarded, and then closed.
            resetPending = true
            recognizer?.finalResult
            recognizer?.close()
            recognizer = null

            isProcessing.updateState(null, false)
        }

        // Set grammar and start
        synchronized(lock) {
            isProcessing.updateState(null, true)

            modelContainer.let {
                this.modelContainer = it
                try {
                    // Built for a 16000 Hz sample rate, which fed audio must match.
                    val new_recognizer = org.vosk.Recognizer(it.model as org.vosk.Model, 16000f)
                    it.grammar?.let { grammar ->
                        new_recognizer.setGrammar(grammar)
                    }
                    new_recognizer.setWords(true)
                    this.recognizer = new_recognizer
                    resetPending = false

                    Log.d("STT", "Recognizer: setModel(...) called --> grammar: ${it.grammar} path: ${modelContainer.path}")
                } catch (e: java.lang.Exception) {
                    // Any failure is rethrown with only the path, and the finally block still
                    // resets transcribing.
                    throw RecognizerException("Can't create model by this path " + it.path)
                } finally {
                    isProcessing.updateState(null, false)
                }
            }

        }
    }

    /**
     * Each call copies the whole buffer into a new array, so the cost grows with the amount of
     * unsent audio.
     */
    override fun feedAudio(audio: ByteArray) {
        // Prepare the new array (original + samples)-array
        val concat = ByteArray(sent.size + audio.size)

        // Copy the original array in the beginning
        System.arraycopy(sent, 0, concat, 0, sent.size)

        // Append the new samples
        System.arraycopy(audio, 0, concat, sent.size, audio.size)
        sent = concat
        hasData.updateState(null, true)
    }

    override fun tryTranscribe(): Boolean {
        // Only one process at a time, and only once more than 1920 bytes are buffered
        if (isProcessing.value || resetPending || sent. size <= 1920) {
            return false
        }

        // Will raise events from now on
        synchronized(lock) {
            // Checked after the size test, so without setModel this exception only appears once
            // more than 1920 bytes are waiting.
            val current = recognizer ?: throw ModelException("Please call setModel first", null)
            isProcessing.updateState(null, true)

            // The buffer is taken whole and emptied, so later feedAudio calls start a fresh one.
            val samples_to_use = sent.clone()
            sent = byteArrayOf()
            hasData.updateState(null, false)

            val start_time = System.currentTimeMillis()
            // Process everything in current buffer
            var result: String
            if (resetPending && samples_to_use.isNotEmpty()) {
                Log.d("STT", "Recognizer: runPrediction() called after reset() or data empty -> returning empty")
                result = ""
            } else {
                try {
                    // true means Vosk ended an utterance, so the final text field is read;
                    // otherwise the partial text so far is read.
                    if (current.acceptWaveForm(samples_to_use, samples_to_use.size)) {
                        val json = JSONObject(current.result)
                        result = json.optString("text")
                    } else {
                        val json = JSONObject(current.partialResult)
                        result = json.optString("partial")
                    }
                } catch (e: Exception) {
                    // Clears transcribing before rethrowing so later calls are not blocked; the
                    // audio already taken is lost.
                    isProcessing.updateState(null, false)
                    throw e
                }
            }

            val current_time = System.currentTimeMillis()
            isProcessing.updateState(null, false)
            // Confidence is fixed at 0.9, and totalTime is the milliseconds spent above.
            events.tryEmit(RecognizerResult(
                result = result,
                confidenceLevel = 0.9,
                totalTime = current_time - start_time
            ))

            return true
        }
    }

    /**
     * After this, tryTranscribe throws ModelException once enough audio waits, until setModel
     * builds a recognizer again.
     */
    override fun clear() {
        synchronized(lock) {
            Log.d("STT", "voskRecognizer close recognizer, recognizer: "+recognizer)
            recognizer?.close()
            recognizer = null
            modelContainer = null
        }
    }
}

/**
 * Sets the value when the flow holds [expected] (null: whatever it holds), as the state flow's
 * own compare-and-set does.
 */
private fun MutableStateFlow<Boolean>.updateState(expected: Boolean?, new: Boolean) {
    // Every call in this file passes null, so the value is assigned directly.
    if (expected == null) value = new else compareAndSet(expected, new)
}
