/*
 * Turns a touch on the control into starting or stopping the voice session. The choice depends on
 * the mute flag, the current Luna state and whether the user has spoken yet. While muted, a touch
 * clears the audio mute and starts a session. Otherwise a listening session is ended by muting
 * input and sending generated silence, and any other state goes through stopSession(false).
 */
package app.luna.audio

import audio.AudioModel

import app.assistant3.ListeningState as Listening
import kotlinx.coroutines.flow.update
import app.logging.Logger

/**
 * This use case provide option to immediate stop Luna.
 */
internal class ObserveTouchControlActions {

    /**
     * The action pair is only logged. The branch taken depends entirely on model state.
     */
    suspend operator fun AudioModel.invoke(
        touchControlAction: Pair<*, *>,
    ) {
        val currentLunaState = observeLunaState.repository.state.value
        Logger.d(
            "LNA | AudioModel | observeUserTouchControlActions | touchControlAction received: $touchControlAction " +
                "AtLeastOneUserMessage: $hasUserMessage, currentLunaState: $currentLunaState",
        )

        // Unmute and start instead of stopping.
        if (muted) {
            // While muted, a touch always starts a session and never stops one.
            val audioState = changeLunaMuteStateUseCase.repository.dataSource.audioState
            if (audioState.value.isMuted) {
                audioState.update { it.copy(isMuted = false) }
                Logger.d("LNA | ChangeLunaMuteStateUseCase | muted: false")
            } else {
                Logger.d("LNA | ChangeLunaMuteStateUseCase | skipping - audioState already contains muted value: false")
            }
            startSession()
            return
        }

        // Allows explicit luna stop.
        if (currentLunaState is Listening && hasUserMessage) {
            Logger.w("LNA | AudioModel | Send 5 sec audio silence to stop")
            // Input is muted before the silence is generated, and endSession runs only after the
            // silence call returns.
            muteInputUseCase.repository.dataSource.shouldMuteInput.value = true
            Logger.d("LNA | VoiceControlDataSource | setShouldMuteInput: true")
            with(silenceGenerator) { this@invoke.invoke() }
            endSessionUseCase.repository.endSession()
        } else {
            Logger.w("LNA | AudioModel | Explicit stop")
            stopSession(false)
        }
    }
}
