package app.luna.audio

import audio.AudioModel

import kotlinx.coroutines.delay

/**
 * Sends zero-filled audio packets at a fixed interval.
 */
internal class StreamAudioPackets {

    suspend operator fun AudioModel.invoke(
        packetSize: Int = 640, // Each packet is 640 bytes
        numberOfPackets: Int = 250, // number of packets to send
    ) {
        // One zero-filled buffer is reused for every write. Defaults give 250 × 20 ms ≈ 5 s of
        // silence.
        val audioPacket = ByteArray(packetSize)
        repeat(numberOfPackets) {
            sendAudioPacketUseCase.voiceRepository.dataSource.audioBuffer.write(audioPacket)
            delay(20)
        }
    }
}
