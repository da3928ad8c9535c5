/*
 * Builds the fixed 12-byte payload of an OTA info request from a start address, version bytes and
 * image size, packed little-endian.
 */
package com.galvozo.fota.cmd.request;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OtaInfoRequest extends OtaRequest {

    private final byte[] payload;

    public OtaInfoRequest(int startAddress, @NonNull byte[] version, int otaSize) {
        super((byte) -96);
        final ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(startAddress);
        // Version must be four bytes to fill the layout exactly: fewer leaves zero padding at the
        // end, and more overflows the buffer.
        buffer.put(version);
        buffer.putInt(otaSize);
        payload = buffer.array();
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }
}
