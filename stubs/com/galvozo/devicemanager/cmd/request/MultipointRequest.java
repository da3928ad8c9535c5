// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Multipoint on/off (info 25). */
public class MultipointRequest extends SettingRequest {

    private MultipointRequest(byte value) {
        super((byte) 25, value);
    }

    public static MultipointRequest enableRequest(boolean enabled) {
        return new MultipointRequest((byte) (enabled ? 1 : 0));
    }
}
