// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Events of a GattController. Codes: 3001 scan/timeout, 3010 service missing, 3021 task failed, 3031 write failed. */
public interface GattListener {
    void onGattConnected(BluetoothGatt gatt);

    void onGattDisconnected(BluetoothGatt gatt);

    void onGattFailed(BluetoothGatt gatt, String taskName, int code);

    void onGattTaskTimeout(BluetoothGatt gatt, String taskName, int timeoutMs);

    void onGattServicesDiscovered(BluetoothGatt gatt, int status);

    void onGattTxRxInitialized(BluetoothGatt gatt);

    void onGattNotificationStateChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled, int status);

    void onGattCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onGattMtuChanged(BluetoothGatt gatt, int mtu, int status);

    void onGattReadRemoteRssi(BluetoothGatt gatt, int rssi, int status);

    void onGattReadyToReconnect(String address);

    void onGattWaitingReady();
}
