// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Link-level operations of the controller: raw data to the device, the BLE link details and the
 * raw link listeners. This stand-in has no GATT link of its own (the headset is not reached over a
 * radio here): getDeviceGatt gives null and the block size is the configured MTU.
 */
public class BluetoothOperation {
    private final JL_BluetoothManager manager;
    private final List<BluetoothCallbackImpl> callbacks = new CopyOnWriteArrayList<>();

    public BluetoothOperation(JL_BluetoothManager manager) {
        this.manager = manager;
    }

    public void registerBluetoothCallback(BluetoothCallbackImpl callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterBluetoothCallback(BluetoothCallbackImpl callback) {
        callbacks.remove(callback);
    }

    public BluetoothGatt getDeviceGatt(BluetoothDevice device) {
        return null;
    }

    public BluetoothGatt getConnectedBluetoothGatt() {
        return getDeviceGatt(manager.getConnectedDevice());
    }

    public boolean isConnectedBLEDevice(BluetoothDevice device) {
        return manager.isConnectedDevice(device) && manager.getBluetoothOption().getPriority() == com.jieli.bluetooth.bean.BluetoothOption.PREFER_BLE;
    }

    /** Payload bytes that fit one BLE packet (MTU minus the 3-byte ATT header). */
    public int getBleMtu(BluetoothDevice device) {
        return manager.getBluetoothOption().getMtu() - 3;
    }

    /** Writes raw bytes to the device; false when it is not connected. */
    public boolean sendData(BluetoothDevice device, byte[] data) {
        if (data == null || !manager.isConnectedDevice(device)) return false;
        // the headset takes firmware-update packets; the update's end restarts it
        if (manager.getHeadset().otaPacket(data)) manager.restart(device);
        return true;
    }

    /** Hands raw bytes that came from the device to the raw link listeners. */
    public void onDataReceived(BluetoothDevice device, byte[] data) {
        for (BluetoothCallbackImpl callback : callbacks) {
            if (isConnectedBLEDevice(device)) {
                callback.onBleDataNotification(device, null, null, data);
            } else {
                callback.onSppDataNotification(device, data);
            }
        }
    }

    void notifyConnection(BluetoothDevice device, int status) {
        for (BluetoothCallbackImpl callback : callbacks) callback.onConnection(device, status);
    }
}
