package voicecontrol

import app.logging.Logger2

import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.model.ui.Command

import kotlinx.coroutines.rx3.await

/**
 * Plays the device's UI prompt sounds. Modes 0 and 1 play no accept sound and the timeout sound on
 * timeout; any other mode plays the accept sound and the reject sound on timeout.
 */
class UiSoundPlayer(private val ui: UiApi, private val mode: Int) : SoundPlayer {

    /** The player for [buttonSound]: its ordinal is the mode (NONE and DEVICE play no accept sound). */
    constructor(apiUI: UiApi, buttonSound: ButtonSound) : this(apiUI, buttonSound.ordinal)

    override suspend fun playSoundsAccept() {
        // Modes 0 and 1 return here without sending any command to the device.
        if (mode == 0 || mode == 1) return
        try {
            ui.invoke(Command.SOUNDS_ACCEPT).await()
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a failed sound never propagates to the caller.
            Logger2.instance.errorWithCause("caught error playing SOUNDS_ACCEPT: ${e.message}", e)
        }
    }

    override suspend fun playSoundsEnter() {
        try {
            ui.invoke(Command.SOUNDS_ENTER).await()
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("caught error playing SOUNDS_ENTER: ${e.message}", e)
        }
    }

    override suspend fun playSoundsTimeout() {
        // Modes 0 and 1 play the timeout sound; every other mode plays the reject sound instead.
        if (mode == 0 || mode == 1) {
            try {
                ui.invoke(Command.SOUNDS_TIMEOUT).await()
            } catch (e: Exception) {
                Logger2.instance.errorWithCause("caught error playing SOUNDS_TIMEOUT: ${e.message}", e)
            }
        } else {
            try {
                ui.invoke(Command.SOUNDS_REJECT).await()
            } catch (e: Exception) {
                Logger2.instance.errorWithCause("caught error playing SOUNDS_REJECT: ${e.message}", e)
            }
        }
    }
}
