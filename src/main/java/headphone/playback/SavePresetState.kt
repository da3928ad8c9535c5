package headphone.playback

import app.capability.CapabilityFallback
import com.rentenia.sdk.android.api.model.common.Device

/**
 * The playback state source of a headset whose presets are saved to it: the bound device
 * ([getState]) and the SDK device it was connected as ([device]), whose model the bind step
 * (BindExperienceLibraryCallback) hands to the session's device source.
 */
class SavePresetState(
    val device: ConnectedDevice,
    private val state: CapabilityFallback
) : PlaybackStateSource() {

    override fun getState(): CapabilityFallback = state

    /** The SDK device (Bluetooth device and model) the headset was connected as. */
    class ConnectedDevice(val device: Device)
}
