package app.luna.audio

import audio.AudioModel

import assistant.AudioPacketEvent
import app.assistant3.Responding as Speaking
import kotlinx.coroutines.delay

/**
 * Forwards an audio packet together with whether Luna is currently speaking.
 */
internal class SendAudioPacket {

    suspend operator fun AudioModel.invoke(
        audioPacket: ByteArray,
    ) {
        // The speaking flag is read after the 800 ms delay, so it reflects the state at send time.
        delay(800)
        val event = AudioPacketEvent(observeLunaState.repository.state.value is Speaking, audioPacket)
        sendLunaEventUseCase.repository.eventSender.send(event)
    }
}
