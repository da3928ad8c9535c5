// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

/** Hears about the link of the OTA manager: status 1 = connected, 0 = disconnected. */
public interface OtaBluetoothCallback {
    void onConnection(BluetoothDevice device, int status);
}
