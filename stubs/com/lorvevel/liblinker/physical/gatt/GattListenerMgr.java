// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Forwards each GattController event to every registered listener. */
public final class GattListenerMgr implements GattListener {
    private final Map<String, GattListener> listeners = new ConcurrentHashMap<>();

    public void addListener(String key, GattListener listener) {
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }

    public void clearListener() {
        listeners.clear();
    }

    @Override
    public void onGattConnected(BluetoothGatt gatt) {
        for (GattListener l : listeners.values()) l.onGattConnected(gatt);
    }

    @Override
    public void onGattDisconnected(BluetoothGatt gatt) {
        for (GattListener l : listeners.values()) l.onGattDisconnected(gatt);
    }

    @Override
    public void onGattFailed(BluetoothGatt gatt, String taskName, int code) {
        for (GattListener l : listeners.values()) l.onGattFailed(gatt, taskName, code);
    }

    @Override
    public void onGattTaskTimeout(BluetoothGatt gatt, String taskName, int timeoutMs) {
        for (GattListener l : listeners.values()) l.onGattTaskTimeout(gatt, taskName, timeoutMs);
    }

    @Override
    public void onGattServicesDiscovered(BluetoothGatt gatt, int status) {
        for (GattListener l : listeners.values()) l.onGattServicesDiscovered(gatt, status);
    }

    @Override
    public void onGattTxRxInitialized(BluetoothGatt gatt) {
        for (GattListener l : listeners.values()) l.onGattTxRxInitialized(gatt);
    }

    @Override
    public void onGattNotificationStateChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled, int status) {
        for (GattListener l : listeners.values()) l.onGattNotificationStateChanged(gatt, characteristic, enabled, status);
    }

    @Override
    public void onGattCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        for (GattListener l : listeners.values()) l.onGattCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onGattMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        for (GattListener l : listeners.values()) l.onGattMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onGattReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        for (GattListener l : listeners.values()) l.onGattReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public void onGattReadyToReconnect(String address) {
        for (GattListener l : listeners.values()) l.onGattReadyToReconnect(address);
    }

    @Override
    public void onGattWaitingReady() {
        for (GattListener l : listeners.values()) l.onGattWaitingReady();
    }
}
