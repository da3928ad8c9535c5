package voice.control

class CallStateHandler(
    private val inCall: Boolean,
    private val interactor: SpeechCommandInteractor
) {
    suspend operator fun invoke() {
        val owner = interactor
        // Call state takes priority. Otherwise a pending RENTENIA wake word keeps the command model,
        // and anything else gets the wake model.
        if (inCall) {
            val model = owner.telephonyModel
            owner.switchModel(model)
        } else if (owner.recognitionDomain.isWakeWordActive() && owner.recognitionDomain.isRentenia) {
            val model = owner.cwModel
            owner.switchModel(model)
        } else {
            val model = owner.wwModel
            owner.switchModel(model)
        }
    }
}
