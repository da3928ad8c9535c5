// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.JL_BluetoothManager;

/** What the connected headset supports, as it reported it. */
public class DeviceStatusManager {
    private final JL_BluetoothManager manager;

    public DeviceStatusManager(JL_BluetoothManager manager) {
        this.manager = manager;
    }

    /** Whether the device is the connected headset and supports game (low-latency) mode. */
    public boolean isEnableLatencyMode(BluetoothDevice device) {
        return manager != null && manager.isConnectedDevice(device) && manager.getHeadset().isLowLatencySupported();
    }
}
