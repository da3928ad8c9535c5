/*
 * Writes bytes to a characteristic. It notifies the optional sender at the start and, for any
 * write type other than NO_RESPONSE, reports whether the write was handed off. On API 33+ it calls
 * the value-taking writeCharacteristic, where 0 means success; older versions post a GattTask to
 * the handler in the holder's fifth slot.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import android.os.Handler
import app.constants.WriteType
import app.logging.LogField
import device.comm.dispatch.PacketSender
import app.logging.DebugLog

class WriteCharacteristicRequest(
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray,
    val writeType: WriteType,
    val callback: PacketSender?,
    val logEnabled: Boolean,
) : GattRequest(true) {

    /**
     * Matching CharacteristicWrite actions are accepted without forwarding anything.
     */
    val timeoutCallback: (ActionCallback) -> Unit =
        { }

    override fun execute(holder: TaggedHolder): Boolean {
        callback?.onStart()
        DebugLog.log(logEnabled, "GATT", "write", LogField("data", value))

        val characteristicUuid = characteristic.uuid
        val type = writeType
        // Below API 33 the result only says the task was queued on the handler, not that the write
        // succeeded, so onSuccess there means the write was handed off.
        val posted = if (Build.VERSION.SDK_INT >= 33) {
            val gatt = holder.third as BluetoothGatt?
            gatt?.writeCharacteristic(characteristic, value, type.value) == 0
        } else {
            (holder.fifth as Handler).post(
                GattTask(
                    characteristic,
                    value,
                    type,
                    holder,
                    0,
                )
            )
        }

        // Writes without response get no outcome callback.
        if (type != WriteType.NO_RESPONSE) {
            if (posted) {
                callback?.onSuccess()
            } else {
                callback?.onFailure()
            }
        }
        return posted
    }

    override fun callbackFunction(): Function1<*, *> = timeoutCallback

    override fun isSameRequest(other: GattRequest): Boolean =
        other is WriteCharacteristicRequest

    override fun isSameAction(action: ActionCallback): Boolean =
        action is CharacteristicWrite
}
