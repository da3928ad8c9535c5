/*
 * Asks the registered command service, if any, to enable voice, then powers the recognizer on
 * without checking initialization.
 */
package ixmelin

import app.di12.AppContainer
import app.voice4.PowerState
import voice.VoiceCommandService

class VoiceEnableTask(
    private val owner: VoiceControlManager,
) {
    suspend fun run() {
        val commandService = AppContainer.registry().services[VoiceCommandService::class.java] as? VoiceCommandService
        commandService?.callMethod("voice.enable")
        owner.stt.setState(PowerState.ON)
    }
}
