/*
 * Asks the stored gatt for the given connection priority, returning false when no gatt is stored;
 * it overrides only execute.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import app.constants.ConnectionPriority

class PriorityRequest(
    val priority: ConnectionPriority,
) : GattRequest(false) {

    override fun execute(holder: TaggedHolder): Boolean {
        val gatt = holder.third as BluetoothGatt?
        return gatt?.requestConnectionPriority(priority.value) ?: false
    }
}
