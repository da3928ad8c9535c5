package app.capability

import device.battery.DeviceConnection

/**
 * A connected device with its capabilities, looked up by capability interface:
 * `capabilities[X::class.java]` gives the capability implementing X, or null.
 */
class CapabilityFallback(
    val device: DeviceConnection,
    val capabilities: Map<Class<*>, capability.CapabilityItem>,
) {
    /** The device under the name the manifest sync reads it by. */
    val appKitDevice: DeviceConnection get() = device

    /** The device under the name the voice-command analytics reads it by. */
    val sdk: DeviceConnection get() = device

    /** The device under the name the voice commands' language fallback reads it by (sdk.SdkManager). */
    val appKit: DeviceConnection get() = device
}
