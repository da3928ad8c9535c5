package sdk

import app.capability.CapabilityFallback
import ble.DeviceBleManager

/**
 * The app kit's session with the connected device, for readers that are not handed one
 * (voicecommands.CommandsResourcesViewStateMapper reads the device's language from it).
 */
object SdkManager {

    /** The session of the device the app kit has bound; throws while no device is bound. */
    fun session(): CapabilityFallback = DeviceBleManager.getInstance()
}
