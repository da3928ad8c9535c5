/*
 * Asks the interactor's recognizer to process whatever audio it has buffered.
 */
package voice.control

class ModelCheckJob(
    private val interactor: SpeechCommandInteractor
) {
    suspend operator fun invoke() {
        val recognizer = interactor.stateModel
        recognizer.processBufferedAudio()
    }
}
