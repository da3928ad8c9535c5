package connector

import di.core.Supplier

/**
 * The dependencies of the Galvozo equalizer plug-in (app.galvozo.PluginFactory's default variant):
 * the supplier of the device's Bluetooth client and that of its equalizer repository
 * (ixrovo.EqRepository).
 */
class DeviceConnector(
    @JvmField val client: Supplier<*>,
    @JvmField val repository: Supplier<*>,
)
