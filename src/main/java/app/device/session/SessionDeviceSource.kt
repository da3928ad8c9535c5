package app.device.session

import devices.DeviceProfile
import rentenia.device.DeviceModel2

/**
 * The device source of the voice-control session (VoiceControlSession.deviceSource): the device
 * profile the app runs under ([profile], read through getConfig()) and the model of the headset
 * bound last, which the bind step (BindExperienceLibraryCallback) hands on through [toNetworkType].
 */
class SessionDeviceSource(deviceProfile: DeviceProfile) {

    /** The device profile the app runs under. */
    val profile = Profile(deviceProfile)

    /** The model of the headset bound last; UNKNOWN until one is handed on. */
    @Volatile
    var model: DeviceModel2 = DeviceModel2.UNKNOWN
        private set

    /** Takes [model] as the bound headset's model and returns it. */
    fun toNetworkType(model: DeviceModel2): DeviceModel2 {
        this.model = model
        return model
    }

    /** Gives the device profile to the readers of its config (support info, voice control). */
    class Profile(private val deviceProfile: DeviceProfile) {
        fun getConfig(): DeviceProfile = deviceProfile
    }
}
