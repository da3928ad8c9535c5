// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.io.ByteArrayOutputStream;

/**
 * Asks the device for one or more info values; the payload lists the info types (the keys of
 * GalvozoDeviceFlows.findFlow: 1 power, 2 firmware version, 3 name, 16 firmware checksum, -1 max packet
 * size, ...). The reply carries (type, length, value) entries, decoded by DefaultDeviceCommManager.
 */
public class DeviceInfoRequest extends Request {

    /** Command byte of the info query (guess: not named anywhere in the tree). */
    public static final byte COMMAND = (byte) 0x01;

    private final ByteArrayOutputStream types = new ByteArrayOutputStream();

    public DeviceInfoRequest(byte infoType) {
        super(COMMAND);
        types.write(infoType);
    }

    public DeviceInfoRequest require(byte infoType) {
        types.write(infoType);
        return this;
    }

    public DeviceInfoRequest requireFirmwareVersion() {
        return require((byte) 2);
    }

    public DeviceInfoRequest requireFwChecksum() {
        return require((byte) 16);
    }

    public DeviceInfoRequest requireBassStatus() {
        return require((byte) 30);
    }

    public DeviceInfoRequest requireBassValue() {
        return require((byte) 31);
    }

    @Override
    public byte[] getPayload() {
        return types.toByteArray();
    }
}
