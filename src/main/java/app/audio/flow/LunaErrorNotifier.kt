/*
 * Reports a voice error by moving the Luna state repository to a Disconnected state that carries
 * the error.
 */
package app.audio.flow

import app.assistant3.Disconnected
import app.errors.VoiceError
import app.luna2.LunaStateRepository

class LunaErrorNotifier(
    private val lunaStateRepository: LunaStateRepository
) {
    val repository: LunaStateRepository get() = lunaStateRepository

    fun publishError(lunaErrorState: VoiceError){
        lunaStateRepository.updateState(Disconnected(lunaErrorState))
    }

}
