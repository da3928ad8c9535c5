package device.activation

import capability.CapabilityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's voice-activation capability: the in-call state, the microphone audio, whether the
 * voice stream is on, and running a recognized command.
 */
interface DeviceActivationControl : CapabilityItem {

    /** True while the phone is in a call. */
    val status: StateFlow<Boolean>

    /** The microphone's PCM audio. */
    val connection: Flow<ByteArray>

    /** Runs a recognized command of the given type. */
    fun setAutoConnect(type: String, prompt: Boolean)

    /** True while the voice stream is on. */
    val settings: Flow<Boolean>
}
