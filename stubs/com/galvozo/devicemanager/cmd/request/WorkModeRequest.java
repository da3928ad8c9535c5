// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Work mode (info 8): 0 normal, 1 low latency. */
public class WorkModeRequest extends SettingRequest {

    public WorkModeRequest(byte mode) {
        super((byte) 8, mode);
    }
}
