// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/** Raw link events (BLE/SPP data, MTU changes, connection). Override what you need. */
public abstract class BluetoothCallbackImpl {
    /** Connection state of a device: 0 disconnected, 1 connected. */
    public void onConnection(BluetoothDevice device, int status) {
    }

    /** The size of the data blocks that fit a BLE packet changed. */
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
    }

    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
    }
}
