package app.voice3

import ixmelin.VoiceDisableTask
import ixmelin.VoiceEnableTask
import ixmelin.VoiceControlManager as RenteniaSdkRepository

/** Switches the recognizer on: sends "voice.enable" to the headset and powers the recognizer up. */
internal suspend fun RenteniaSdkRepository.enable() {
    VoiceEnableTask(this).run()
}

/**
 * Switches the recognizer off: sends "voice.disable" to the headset and powers the recognizer down
 * if it was initialized.
 */
internal suspend fun RenteniaSdkRepository.stopListening() {
    VoiceDisableTask(this).run()
}

/**
 * After a recognised command: ends the headset's audio stream of that command, so that the
 * headset listens for the wake word again.
 */
internal suspend fun RenteniaSdkRepository.restartListening() {
    stopStream()
}
