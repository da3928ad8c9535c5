/*
 * Feeds one audio chunk to the recognizer, then checks whether a wake word has waited too long for
 * a command. Past 5000 ms it clears the parser's wake-word state, publishes COMMAND_TIMED_OUT and
 * switches back to the wake model. It always ends by launching a ModelCheckJob on the interactor's
 * scope.
 */
package voice.control

import android.util.Log
import speech.recognition.SttCommand
import kotlinx.coroutines.launch

class AudioChunkTimeoutJob(
    private val chunk: ByteArray,
    private val interactor: SpeechCommandInteractor
) {
    suspend operator fun invoke() {
        val owner = interactor
        owner.stateModel.appendAudio(chunk)
        val parser = owner.wakeWordDomain.parser
        if (parser.isWakeWordActive()) {
            val current = parser.currentWakeWord
            // A current wake word with no commands gives 0, so it never times out here. Otherwise,
            // wakeWordTime 1000 and now 7000 give 6000, which exceeds 5000.
            val elapsed = if (current != null && current.commands.isEmpty()) 0L
                else System.currentTimeMillis() - parser.wakeWordTime
            if (elapsed > 5000L) {
                if (parser.isRentenia) Log.w("STT", "checkForTheTimeout -> Timed out - no command after wake word")
                else Log.d("STT", "CheckForStopStreamingInteractor::checkForTheTimeout NVF - skipping time out audio")
                Log.w("STT", "NVF CFSSI reset 0")
                parser.wakeWordTime = 0L
                parser.currentWakeWord = null
                owner.commandSubject.onNext(SttCommand.COMMAND_TIMED_OUT)
                val model = owner.wwModel
                owner.switchModel(model)
            }
        }
        val scope = owner.scope
        scope.launch(scope.coroutineContext) { ModelCheckJob(owner).invoke() }
    }
}
