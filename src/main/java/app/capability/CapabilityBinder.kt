package app.capability

import capability.CapabilityItem
import device.battery.DeviceConnection

/**
 * Binds a connected device's capabilities to the interfaces they implement (the role of the
 * R8-merged app.media3.AppRegistry used by EnabledCapabilitiesProvider): each capability is
 * registered under every interface its class directly implements, so callers look it up by that
 * interface.
 */
object CapabilityBinder {

    @JvmStatic
    fun bindCapabilities(deviceDetails: DeviceConnection, vararg capabilities: CapabilityItem): CapabilityFallback {
        val map: MutableList<Pair<Class<*>, CapabilityItem>> = ArrayList()

        for (capability in capabilities) {
            val interfaces: Array<Class<*>> = capability.javaClass.interfaces
            // A later capability implementing the same interface replaces an earlier one.
            for (type in interfaces) {
                map.add(Pair(type, capability))
            }
        }

        return CapabilityFallback(deviceDetails, map.toMap())
    }
}
