package app.luna.audio

import audio.AudioModel

import app.assistant3.AssistantEvent
import app.logging.Logger2
import kotlinx.coroutines.sync.withLock

// Ends a Luna session
class StopSession(private val model: AudioModel){

    suspend operator fun invoke() {
        model.completionLock.withLock {
            // stop the session if we have session info in state
            when(model.lunaStateRepo.repository.state.value){
                is AssistantEvent -> {
                    model.stopSession(false)
                }
                else -> {
                    Logger2.instance.debug("LNA | AudioModel | Session wasn't running")
                    // No rearm here, unlike the StartSession failure paths, which pass true.
                    model.resetSession(rearmedStateChange = false)
                }
            }
        }
    }
}
