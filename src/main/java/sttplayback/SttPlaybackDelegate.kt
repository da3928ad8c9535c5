package sttplayback

import app.holders.LunaCloudRepository
import app.luna2.VoiceControlUseCase
import audio.PcmVoiceSender
import stt.session.SttRepositoryHolder

/** Sends the headset's PCM voice frames to the cloud session. */
fun SttPlaybackDelegate(
    voiceControl: VoiceControlUseCase,
    client: LunaCloudRepository,
    onClientStt: SttRepositoryHolder,
): PcmVoiceSender = PcmVoiceSender(client)
