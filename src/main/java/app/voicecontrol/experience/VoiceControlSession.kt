/*
 * Holds the services a voice control binding needs, namely dispatchers, device source, experience
 * library manager, default language pack, stream controller and device profile, and offers a way
 * to send the voice enable command. The bind callback reads these fields and calls
 * enableVoiceControl.
 */
package app.voicecontrol.experience

import app.bluetooth.ExperienceLibraryManager
import app.coroutines.CoroutineDispatchers
import app.device.session.SessionDeviceSource as RentaNexEventBus
import app.di12.AppContainer
import ixmelin.VoiceControlManager as ExperienceController
import app.logging.Logger2
import app.textselection.DefaultLanguagePack
import voice.VoiceCommandService
import voiceconfig.VoiceControlSettings
import devices.DeviceProfile

class VoiceControlSession(
    val dispatchers: CoroutineDispatchers,
    val deviceSource: RentaNexEventBus,
    val experienceLibraryManager: ExperienceLibraryManager,
    val getDefaultIxmeLinManager: DefaultLanguagePack,
    voiceControlSettings: VoiceControlSettings,
    val streamController: ExperienceController,
    val appProperties: DeviceProfile
) {
    /** Sends the voice enable command when the voice command service is registered. */
    suspend fun enableVoiceControl(): Any? {
        return try {
            // A missing service or one of another type yields null, and then no command is sent
            // and null is returned.
            val service = AppContainer.appKit.services().features[VoiceCommandService::class.java] as? VoiceCommandService
            service?.invokeCommand("voice.enable")
        } catch (e: Exception) {
            // Any exception from the lookup or the command is logged and Unit is returned, so the
            // caller never sees the failure.
            Logger2.instance.warnWithCause("Not able to start stream.", e)
            Unit
        }
    }
}
