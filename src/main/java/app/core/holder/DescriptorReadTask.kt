package app.core.holder

import android.bluetooth.BluetoothGattDescriptor

/**
 * Kind 0 is posted by the deprecated onDescriptorRead and kind 1 by the value-carrying one.
 */
class DescriptorReadTask(
    val gatt: TaggedHolder,
    val descriptor: BluetoothGattDescriptor,
    val value: ByteArray?,
    status: Int,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Descriptor reads are not forwarded; only the listener is looked up.
        when (kind) {
            0 -> {
                gatt.second as DeviceController?
            }
            else -> {
                gatt.second as DeviceController?
            }
        }
    }
}
