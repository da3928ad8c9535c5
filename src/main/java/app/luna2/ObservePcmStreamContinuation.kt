/*
 * Asks the registered VoiceCommandService to start audio recording; if no such service is
 * registered, nothing happens.
 */
package app.luna2

import app.di12.AppContainer
import app.logging.Logger2
import voice.VoiceCommandService

internal suspend fun observePcmStream() {
   Logger2.info("LNA | observePcmVoiceStream | Starting to observe PCM voice stream")

   val voiceCommandService: VoiceCommandService? =
      AppContainer.registry().services[VoiceCommandService::class.java] as? VoiceCommandService
   voiceCommandService?.callMethod("audioApp.record.start")
}
