/*
 * Starts service discovery on the gatt in the holder's third slot and returns false if none is
 * stored or the call fails. Every instance of this class counts as the same request, and a
 * ServicesDiscovered action completes it.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import app.constants.DiscoveryEventHandler

class MtulessServiceDiscoveryRequest(
    val callback: DiscoveryEventHandler,
) : GattRequest(true) {

    override fun execute(holder: TaggedHolder): Boolean {
        val gatt = holder.third as BluetoothGatt?
        return gatt?.discoverServices() ?: false
    }

    override fun callbackFunction(): Function1<*, *> = callback

    override fun isSameRequest(other: GattRequest): Boolean =
        other is MtulessServiceDiscoveryRequest

    override fun isSameAction(action: ActionCallback): Boolean =
        action is ServicesDiscovered
}
