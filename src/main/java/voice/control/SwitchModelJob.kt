package voice.control

import app.voice2.ModelContainer

/** Hands [model] to the interactor's recognizer; the recognizer drops the audio of the previous model. */
class SwitchModelJob(
    private val interactor: SpeechCommandInteractor,
    private val model: ModelContainer
) {
    suspend operator fun invoke() {
        interactor.stateModel.setModel(model)
    }
}
