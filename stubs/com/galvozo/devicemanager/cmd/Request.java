// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd;

/** A command to the earbuds: one command byte and its payload, sent as frames by DeviceCommManager. */
public abstract class Request {

    private final byte command;

    protected Request(byte command) {
        this.command = command;
    }

    public byte getCommand() {
        return command;
    }

    /** cmdType of the frames: 1 = request (FrameParser reads 2 = response, 3 = notification). */
    public byte getCmdType() {
        return 1;
    }

    public abstract byte[] getPayload();

    @Override
    public String toString() {
        byte[] payload = getPayload();
        return getClass().getSimpleName() + "(command=" + command + ", payload="
                + (payload == null ? "null" : com.galvozo.utils.HexUtils.bytesToHex(payload)) + ")";
    }
}
