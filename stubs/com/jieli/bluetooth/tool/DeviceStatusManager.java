// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

/** What the connected headset supports, as it reported it. */
public class DeviceStatusManager {
    private final JL_BluetoothManager manager;

    public DeviceStatusManager(JL_BluetoothManager manager) {
        this.manager = manager;
    }

    private static volatile DeviceStatusManager instance;

    /** The shared status manager, over the Bluetooth manager that RCSPController.init set up. */
    public static synchronized DeviceStatusManager getInstance() {
        if (instance == null || instance.manager == null) {
            RCSPController controller = RCSPController.getInstance();
            instance = new DeviceStatusManager(controller != null ? controller.getBluetoothManager() : null);
        }
        return instance;
    }

    /** Whether the device is the connected headset and supports game (low-latency) mode. */
    public boolean isEnableLatencyMode(BluetoothDevice device) {
        return manager != null && manager.isConnectedDevice(device) && manager.getHeadset().isLowLatencySupported();
    }
}
