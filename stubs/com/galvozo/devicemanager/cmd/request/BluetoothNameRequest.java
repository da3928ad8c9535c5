// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** New Bluetooth name (info 3), UTF-8. */
public class BluetoothNameRequest extends SettingRequest {

    public BluetoothNameRequest(String name) {
        super((byte) 3, name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
