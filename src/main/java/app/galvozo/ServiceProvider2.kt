package app.galvozo

import android.bluetooth.BluetoothManager
import app.plugin.PluginFactory
import di.core.Supplier

/**
 * Picked by [kind]: 4 the device-button plugin factory over the in-ear ([first]) and default
 * ([second]) button plugin suppliers; any other value the phone's Bluetooth adapter from the
 * BluetoothManager that [second] supplies (then [first] is the module and is not used).
 */
class ServiceProvider2(
    private val first: Any?,
    private val second: Supplier<*>,
    private val kind: Int
) : Supplier<Any?> {

    override fun get(): Any? = when (kind) {
        4 -> PluginFactory(first as Supplier<*>, second)
        else -> (second.get() as BluetoothManager).adapter
    }
}
