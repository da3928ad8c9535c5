// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Bass boost: on/off (info 30) and level (31). */
public class BassEngineRequest extends SettingRequest {

    private BassEngineRequest(byte infoType, byte value) {
        super(infoType, value);
    }

    public static BassEngineRequest enableRequest(boolean enabled) {
        return new BassEngineRequest((byte) 30, (byte) (enabled ? 1 : 0));
    }

    public static BassEngineRequest valueRequest(byte value) {
        return new BassEngineRequest((byte) 31, value);
    }
}
