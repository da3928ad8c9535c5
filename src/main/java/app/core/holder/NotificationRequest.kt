/*
 * Enables notifications for one characteristic. It first turns on local delivery, then writes the
 * notification value to the characteristic's client config descriptor, using the API 33
 * int-returning write or the older set-value-then-write form. Any failed step returns false, and a
 * matching GattStatus action is forwarded to the callback.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Build
import app.constants.DescriptorIds
import app.constants.CaptureLambda as StateController
import java.util.UUID

class NotificationRequest(
    val characteristic: BluetoothGattCharacteristic,
    val callback: StateController,
) : GattRequest(true) {

    val enable: Boolean = true
    val timeoutCallback: (ActionCallback) -> Unit =
        { callback.invoke(it) }

    override fun execute(holder: TaggedHolder): Boolean {
        val value = if (enable) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }

        // If the characteristic lacks that descriptor, nothing is enabled and execute fails before
        // touching the gatt.
        val descriptor = characteristic.getDescriptor(
            DescriptorIds.CLIENT_CONFIG.uuid as UUID
        ) ?: return false

        val characteristicUuid = characteristic.uuid
        val gatt = holder.third as BluetoothGatt?
        if (gatt?.setCharacteristicNotification(
                characteristic,
                enable,
            ) != true
        ) {
            return false
        }

        val descriptorUuid = descriptor.uuid
        descriptor.characteristic.uuid

        // On API 33+ the write returns a status code where 0 means success; older versions need
        // the value set on the descriptor first and return a boolean.
        return if (Build.VERSION.SDK_INT >= 33) {
            val currentGatt = holder.third as BluetoothGatt?
            currentGatt?.writeDescriptor(descriptor, value) == 0
        } else {
            descriptor.value = value
            val currentGatt = holder.third as BluetoothGatt?
            currentGatt?.writeDescriptor(descriptor) == true
        }
    }

    override fun callbackFunction(): Function1<*, *> = timeoutCallback

    override fun isSameRequest(other: GattRequest): Boolean =
        other is NotificationRequest

    override fun isSameAction(action: ActionCallback): Boolean =
        action is GattStatus
}
