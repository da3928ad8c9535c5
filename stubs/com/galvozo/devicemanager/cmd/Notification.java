// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd;

/** A whole Notification frame set from the device, merged by FrameParser: command byte and payload. */
public final class Notification {

    private final byte command;
    private final byte[] payload;

    public Notification(byte command, byte[] payload) {
        this.command = command;
        this.payload = payload;
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }
}
