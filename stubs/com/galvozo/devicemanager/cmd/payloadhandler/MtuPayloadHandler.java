// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.payloadhandler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Info -1: the largest packet the device accepts, little-endian (1, 2 or 4 bytes). */
public class MtuPayloadHandler extends PayloadHandler<Integer> {

    public MtuPayloadHandler(byte[] payload) {
        super(payload);
    }

    @Override
    public Integer call() {
        byte[] p = getPayload();
        if (p == null || p.length == 0) return null;
        if (p.length == 1) return p[0] & 0xFF;
        ByteBuffer b = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
        return p.length < 4 ? (b.getShort() & 0xFFFF) : b.getInt();
    }
}
