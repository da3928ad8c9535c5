/*
 * Receives the profile proxy callback for BluetoothAudioUtils, copying the proxy's connected
 * devices into the shared list and waking the thread waiting on the shared lock.
 */
package com.galvozo.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;

public final class ConnectedDeviceListener implements BluetoothProfile.ServiceListener {
    public final Object lock;
    public final ArrayList devices;
    public final BluetoothAdapter adapter;

    public ConnectedDeviceListener(final Object lock, final ArrayList devices, final BluetoothAdapter adapter) {
        this.lock = lock;
        this.devices = devices;
        this.adapter = adapter;
    }

    @Override
    public final void onServiceConnected(final int profile, final BluetoothProfile proxy) {
        synchronized (this.lock) {
            // Adding under the lock the waiter uses means a woken waiter sees the devices already
            // in the list.
            this.devices.addAll(proxy.getConnectedDevices());
            this.lock.notifyAll();
        }

        this.adapter.closeProfileProxy(profile, proxy);
    }

    @Override
    public final void onServiceDisconnected(final int profile) {
        // A disconnect adds nothing but still wakes the waiter early.
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
