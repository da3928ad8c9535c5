package app.audio.flow

import app.assistant3.Disconnected
import app.constants.PlayerBase
import app.luna2.LunaStateRepository

class LunaErrorNotifier(
    private val lunaStateRepository: LunaStateRepository
) {

    /**
     * An error is reported by moving the Luna state to Disconnected, carrying the error.
     */
    fun publishError(lunaErrorState: PlayerBase){
        lunaStateRepository.setLunaState(Disconnected(lunaErrorState))
    }

}
