// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * A setting written to the device: the command byte is the info type the value is read back under
 * (GalvozoDeviceFlows.findFlow keys), the payload the new value. (Protocol guess: the tree names no
 * setting command bytes.)
 */
public class SettingRequest extends Request {

    private final byte[] payload;

    public SettingRequest(byte infoType, byte... payload) {
        super(infoType);
        this.payload = payload;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }
}
