package app.luna.audio

import audio.AudioModel

import app.logging.Logger

/**
 * Sends completion confirmation to Luna server after narration finishes
 * and the server's completed state has been received.
 */
internal class SendCompletionConfirmation {

    suspend operator fun AudioModel.invoke() {
        Logger.d("LNA | AudioModel | Sending state:completed confirmation (narration done + server completed received)")
        sendCompletedStateUseCase.repository.sendCompletedState()
        // Messages are cleared only after the completed state is sent. A throwing send leaves them
        // in place.
        lunaMessagesManager.dataSource.cleanMessages()
    }
}
