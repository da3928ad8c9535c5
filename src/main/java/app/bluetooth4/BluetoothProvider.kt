package app.bluetooth4

import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.tool.DeviceStatusManager
import di.core.Supplier

/**
 * The JieLi plug-in module's Bluetooth bindings, picked by [kind]: 0 the Bluetooth options that
 * the RCSP controller and the JieLi Bluetooth manager are set up with, any other value the device
 * status manager (the low-latency plugin's dependency). The module argument is not used.
 */
class BluetoothProvider(private val module: Any?, private val kind: Int) : Supplier<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> BluetoothOption()
        else -> DeviceStatusManager.getInstance()
    }
}
