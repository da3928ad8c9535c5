package app.luna.audio

import audio.AudioModel

class SendAudioPacket2(private val model: AudioModel) {

    // Send audio packet through data source
    suspend operator fun invoke(packet: ByteArray) {
        // The packet is pushed as given, with no mute or connection check here.
        model.sendAudioPacketUseCase.voiceRepository.dataSource.audioBuffer.write(packet)
    }

}
