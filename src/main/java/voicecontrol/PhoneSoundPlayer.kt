package voicecontrol

import android.media.AudioManager
import android.media.ToneGenerator
import kotlinx.coroutines.delay

/**
 * Plays the voice-control feedback sounds on the phone, for headsets whose UI feature cannot play
 * prompts (the app-side player EnabledCapabilitiesProvider picks when the device has no UI feature).
 * Each sound is a short system tone on the media stream.
 */
class PhoneSoundPlayer : SoundPlayer {

    override suspend fun playSoundsAccept() = play(ToneGenerator.TONE_PROP_ACK, ACCEPT_MS)

    override suspend fun playSoundsEnter() = play(ToneGenerator.TONE_PROP_PROMPT, ENTER_MS)

    override suspend fun playSoundsTimeout() = play(ToneGenerator.TONE_PROP_NACK, TIMEOUT_MS)

    /** Starts [tone], waits while it plays and releases the generator. */
    private suspend fun play(tone: Int, durationMs: Int) {
        val generator = ToneGenerator(AudioManager.STREAM_MUSIC, VOLUME)
        try {
            generator.startTone(tone, durationMs)
            delay(durationMs.toLong())
        } finally {
            generator.release()
        }
    }

    private companion object {
        const val VOLUME = 80
        const val ACCEPT_MS = 150
        const val ENTER_MS = 200
        const val TIMEOUT_MS = 300
    }
}
