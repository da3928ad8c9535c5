package app.luna.audio

import audio.AudioModel

import app.assistant3.Disconnected
import app.assistant3.NoError
import app.audio8.SessionId as SessionIds
import app.logging.Logger
import java.util.UUID

internal class ResetSession {

    /**
     * Resets session data, plays the outro message unless skipped and stops the players.
     */
    suspend operator fun AudioModel.invoke(
        skipOutro: Boolean = false,
    ) {
        Logger.d("LNA | ResetSessionDataUseCase")
        Logger.i("LNA | RegenerateNewMessageUuidUseCase")
        // A fresh message UUID is set first, so later messages don't reuse the previous session's
        // id.
        SessionIds.messageUuid = UUID.randomUUID().toString()
        resetSessionDataUseCase.voiceRepository.dataSource.audioBuffer.clear()

        // No outro while a session is starting, Luna is connecting, the stop is silent, or the
        // caller skips it.
        if (!sessionStarting && !lunaConnecting && !silentStop && !skipOutro) {
            val lunaState = getLunaState.repository.state.value
            // The outro is skipped only when disconnected with an actual error.
            if (lunaState !is Disconnected || lunaState.error == null || lunaState.error == NoError.INSTANCE) {
                Logger.d("LNA | AudioModel | Playing outro message")
                playOutroUseCase.repository.players.playOutro()
            }
        }

        Logger.d("LNA | StopPlayersUseCase")
        // Players stop in every case, after the outro if it was played.
        stopPlayersUseCase.repository.players.stopPlayers()
    }
}
