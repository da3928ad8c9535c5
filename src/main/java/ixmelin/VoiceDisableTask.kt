/*
 * Asks the registered command service, if any, to disable voice, then powers the recognizer off
 * only when it is already initialized.
 */
package ixmelin

import app.di12.AppContainer
import app.voice4.PowerState
import voice.VoiceCommandService

class VoiceDisableTask(
    private val owner: VoiceControlManager,
) {
    suspend fun run() {
        val commandService = AppContainer.registry().services[VoiceCommandService::class.java] as? VoiceCommandService
        commandService?.callMethod("voice.disable")
        val stt = owner.stt
        if (stt.isInitialized()) {
            stt.setState(PowerState.OFF)
        }
    }
}
