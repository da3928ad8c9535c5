/*
 * Builds an OTA start payload: the area start address and area size as little-endian ints,
 * followed by the caller's command bytes.
 */
package com.galvozo.fota.cmd.request;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OtaStartRequest extends OtaRequest {

    private final byte[] payload;

    public OtaStartRequest(int otaAreaStartAddress, int otaAreaSize, @NonNull byte[] cmdPayload) {

        super((byte) -95);
        // Eight bytes for the two ints plus the command length fill the buffer exactly, so a
        // 3-byte command gives an 11-byte payload.
        final ByteBuffer buffer =
                ByteBuffer.allocate(cmdPayload.length + 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(otaAreaStartAddress);
        buffer.putInt(otaAreaSize);
        buffer.put(cmdPayload);
        payload = buffer.array();
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }
}
