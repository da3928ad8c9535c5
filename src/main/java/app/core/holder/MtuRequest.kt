/*
 * Asks the stored gatt for an MTU of 0x200 (512) and returns false when no gatt is stored. An
 * MtuChanged action completes the request, and any other MtuRequest counts as the same.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import app.constants.DiscoveryEventHandler

class MtuRequest(
    val callback: DiscoveryEventHandler,
) : GattRequest(true) {

    val mtu: Int = 0x200

    override fun execute(holder: TaggedHolder): Boolean {
        val gatt = holder.third as BluetoothGatt?
        return gatt?.requestMtu(mtu) ?: false
    }

    override fun callbackFunction(): Function1<*, *> = callback

    override fun isSameRequest(other: GattRequest): Boolean =
        other is MtuRequest

    override fun isSameAction(action: ActionCallback): Boolean =
        action is MtuChanged
}
