package app.image2;

import java.nio.ByteBuffer;

import support.MiscHelpers;

/**
 * Source backed by an in-memory ByteBuffer and handed directly to ImageDecoder.
 */
public final class BufferMetadata extends MiscHelpers {
    public final ByteBuffer buffer;

    public BufferMetadata(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
