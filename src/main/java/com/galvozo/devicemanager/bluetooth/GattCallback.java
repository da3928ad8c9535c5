/*
 * Receives GATT events for one BleManager and moves its connection forward. A connection triggers
 * service discovery, discovery triggers characteristic setup, a successful descriptor write
 * triggers the MTU request, and the MTU result marks the manager ready. Data and state changes go
 * to the manager's handler as messages, and manager fields are updated directly from the callback
 * thread.
 */
package com.galvozo.devicemanager.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.galvozo.log.Logger;
import com.galvozo.utils.ParserUtils;

public final class GattCallback extends BluetoothGattCallback {

    public final BleManager manager;

    public GattCallback(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
                                              BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        Log.v("BleManager", "BLE_READ: " + ParserUtils.bytesToHex(data, false));
        // The raw notification bytes become the message object under MESSAGE_READ.
        manager.handler.obtainMessage(BleManager.MESSAGE_READ, data).sendToTarget();
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic, int status) {
        Logger.d("BleManager", "onCharacteristicWrite: status = " + status);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Uses the manager's stored gatt rather than the parameter. The link does not count as
            // ready until the MTU step.
            manager.gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.ready = false;
            manager.handler.obtainMessage(BleManager.MESSAGE_STATE_CHANGE, BleManager.STATE_NONE, -1).sendToTarget();
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt,
                                        BluetoothGattDescriptor descriptor, int status) {
        // Fires for any successful descriptor write. 517 is the largest ATT MTU, and the device
        // may settle on a smaller value.
        if (status == BluetoothGatt.GATT_SUCCESS) {  // 请求 517 字节的 MTU
            manager.gatt.requestMtu(517);
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Logger.d("BleManager", "onMtuChanged: mtu = " + mtu);
        // Whatever value is reported is stored. Only this callback sets ready and posts
        // STATE_CONNECTED.
        manager.mtu = mtu;
        manager.ready = true;
        manager.handler.obtainMessage(BleManager.MESSAGE_STATE_CHANGE, BleManager.STATE_CONNECTED, -1).sendToTarget();
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            manager.initCharacteristics();
        } else {
            // A failed discovery closes the link, which also posts STATE_NONE.
            manager.close();
        }
    }
}
