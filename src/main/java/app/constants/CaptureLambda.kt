package app.constants

import android.bluetooth.BluetoothGattService
import app.core.holder.ActionCallback
import app.gatt.NotificationSpec
import device.ConnectResult
import permissions.MultiTaskLambda

/**
 * The answer to one NotificationRequest of GattConnection.registerCharacteristic (kind 0): on
 * success the next service with the same UUID is registered (and onDone runs after the last);
 * a failed mandatory registration ends the connection, a failed optional one is skipped.
 */
class CaptureLambda(
    val connection: GattConnection,
    val spec: NotificationSpec,
    val services: Iterator<BluetoothGattService>,
    val onDone: MultiTaskLambda,
    val kind: Int,
) : (ActionCallback) -> Unit {
    override fun invoke(event: ActionCallback) {
        if (event.status != Code0.INSTANCE && spec.mandatory) connection.reportFailure(ConnectResult.DEVICE_NOT_COMPATIBLE)
        else connection.registerCharacteristic(spec, services, onDone)
    }
}
