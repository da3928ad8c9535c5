package app.device4

import di.core.Supplier

/**
 * The dependencies of the Galvozo device-information plug-in (app.galvozo.PluginFactory's variant
 * 1): [primary] supplies the device's Bluetooth client and [secondary] its connection manager.
 * It is the plug-in role of the DeviceHolder name, whose file holds unrelated code.
 */
class DeviceInformationDependencies(
    @JvmField val primary: Supplier<*>,
    @JvmField val secondary: Supplier<*>,
)
