// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Noise control: mode (info 12), ANC level (17), transparency level (18). */
public class AncRequest extends SettingRequest {

    private AncRequest(byte infoType, byte value) {
        super(infoType, value);
    }

    public static AncRequest modeRequest(byte mode) {
        return new AncRequest((byte) 12, mode);
    }

    public static AncRequest ncLevelRequest(byte level) {
        return new AncRequest((byte) 17, level);
    }

    public static AncRequest transparencyLevel(byte level) {
        return new AncRequest((byte) 18, level);
    }
}
