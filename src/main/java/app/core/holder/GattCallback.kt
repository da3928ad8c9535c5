package app.core.holder

import android.bluetooth.BluetoothDevice

/**
 * The per-connection slots that GattEventCallback and the requests share: first the device,
 * second the DeviceController that receives the events, third the BluetoothGatt (set once
 * connected), fourth the controller's Handler (set when the connection starts).
 */
typealias GattCallback = TaggedHolder

fun GattCallback(device: BluetoothDevice?, controller: DeviceController): GattCallback =
    TaggedHolder(device, controller, null, null, null, null)

/** GattCallbackTask posts the events to the controller held in the second slot under this name. */
typealias GattEventListener = DeviceController
