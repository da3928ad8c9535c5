// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

/** Told when the RCSP session with a device is set up (status 0) or failed. */
public abstract class OnRcspCallback {
    public void onRcspInit(BluetoothDevice device, int status) {
    }
}
