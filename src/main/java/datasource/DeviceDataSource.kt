package datasource

import anc.AncMode
import anc.AudioGainControl
import app.di12.AppContainer

/**
 * The connected headset's hearing-mode control (ANC / transparency / off and their gains), as
 * app.hearing.data.DeviceController reads and writes it.
 */
interface DeviceDataSource {

    /** The hearing-mode control of the connected headset. */
    fun getGainControl(): AudioGainControl

    /** The gain and mode setters of the connected headset. */
    fun currentDevice(): DeviceAudioSettings = DeviceAudioSettings(getGainControl())
}

/**
 * Setters of the connected headset's hearing mode: [setVolume] is the ANC gain, [setBalance] the
 * transparency (ambient) gain.
 */
class DeviceAudioSettings(private val control: AudioGainControl) {

    suspend fun setVolume(level: Float) = control.setAncGain(level)

    suspend fun setBalance(level: Float) = control.setTransparencyGain(level)

    suspend fun setAncMode(mode: AncMode) = control.setMode(mode)
}

/**
 * The data source of the device the app is connected to: its AudioGainControl is looked up in the
 * device's control map each time, so a reconnected device is picked up.
 */
class ConnectedDeviceDataSource : DeviceDataSource {

    override fun getGainControl(): AudioGainControl =
        AppContainer.manager.getDevice().controls[AudioGainControl::class.java] as? AudioGainControl
            ?: throw IllegalStateException("The connected device has no hearing-mode control")
}
