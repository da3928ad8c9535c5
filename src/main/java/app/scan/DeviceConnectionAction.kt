/*
 * Routes one callback value for a Bluetooth device according to an integer mode fixed at
 * construction: mode 0 logs a pairing failure, modes 1 and 2 pass bond and connect results to
 * ConnectionProviderImpl, and 3, 4 and any other mode pass timer, delay and error values to
 * DeviceConfigUtil.
 */
package app.scan

import android.bluetooth.BluetoothDevice
import app.logging.Logger2
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl
import com.rentenia.sdk.android.utils.DeviceConfigUtil

class DeviceConnectionAction(
    private val device: BluetoothDevice,
    private val mode: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts the value to the type its mode expects, so a value of another type throws
     * ClassCastException; mode 0 returns Unit, while the other branches return whatever their
     * callee returns.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val error = value as Throwable
            Logger2.instance.warnWithCause("Scan | try paired device error: ${device.address}", error)
            Unit
        }

        1 -> ConnectionProviderImpl.onBondResult(device, value as Boolean)
        2 -> ConnectionProviderImpl.onConnectResult(device, value as Boolean)
        3 -> DeviceConfigUtil.onConfigTimer(device, value as Long)
        4 -> DeviceConfigUtil.onConfigDelay(device, value as Long)
        else -> DeviceConfigUtil.onConfigError(device, value as Throwable)
    }
}
