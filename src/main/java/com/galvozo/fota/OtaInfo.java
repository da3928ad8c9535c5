package com.galvozo.fota;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A class of OTA info which contains information about firmware update.
 */
public final class OtaInfo {
    public OtaInfo(@NonNull byte[] data) throws IllegalArgumentException {
        // Exactly 9 bytes: two 4-byte little-endian ints, then one flag byte.
        if (data.length != 9) {
            throw new IllegalArgumentException("Data length must be 9, now is " + data.length);
        }
        // Little-endian, so bytes 00 10 00 00 read as 4096; the start address comes before the
        // block size.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        startAddress = byteBuffer.getInt();
        blockSize = byteBuffer.getInt();
        // Only the value 1 means allowed; any other byte reads as false.
        allowUpdate = byteBuffer.get() == 1;
    }

    /** The size of a block */
    private final int blockSize;
    /** The start address of the OTA block on the device */
    private final int startAddress;
    /** Whether the update is allowed */
    private final boolean allowUpdate;

    public int getBlockSize() {
        return blockSize;
    }

    public int getStartAddress() {
        return startAddress;
    }

    public boolean isAllowUpdate() {
        return allowUpdate;
    }
}
