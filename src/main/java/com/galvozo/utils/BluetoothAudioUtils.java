/*
 * Collects the devices connected over the A2DP and headset profiles by requesting a profile proxy
 * for each and blocking until ConnectedDeviceListener fills a shared list or a timeout passes. The
 * combined list is then deduplicated by address.
 */
package com.galvozo.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.galvozo.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BluetoothAudioUtils {

    public static void queryProfileDevices(
            final Context context, final BluetoothAdapter adapter, final int profile, final ArrayList devices) {
        // Shared with the listener, which calls notifyAll on it after adding devices or on
        // disconnect.
        final Object lock = new Object();
        adapter.getProfileProxy(context, new ConnectedDeviceListener(lock, devices, adapter), profile);
        synchronized (lock) {
            try {
                // Waits at most three seconds, after which the method returns with whatever the
                // list holds.
                lock.wait(3000);
            } catch (final InterruptedException e) {
                Logger.e("BluetoothAudioUtils",
                        String.format("查询中断: %s", e.getMessage()), e);
            }
        }
    }


    public static List<BluetoothDevice> getConnectedAudioDevices(final Context context) {
        ArrayList devices = new ArrayList();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, the empty list is returned without querying.
        if (adapter != null && adapter.isEnabled()) {
            queryProfileDevices(context, adapter, BluetoothProfile.A2DP, devices);
            queryProfileDevices(context, adapter, BluetoothProfile.HEADSET, devices);

            final HashSet<String> addresses = new HashSet(devices.size());
            final ArrayList<BluetoothDevice> deduplicated = new ArrayList(devices.size());
            for (final BluetoothDevice device : (ArrayList<BluetoothDevice>) devices) {
                // HashSet.add returns false for an address already seen, so a device connected on
                // both profiles is kept once, at its A2DP position; null entries are dropped.
                if (device != null && addresses.add(device.getAddress()))

                    deduplicated.add(device);
            }

            return deduplicated;
        } else
            return devices;
    }
}
