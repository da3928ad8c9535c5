/*
 * Carries image bytes in a ByteBuffer as image-source metadata. ImageDecoderFactory passes the
 * buffer straight to ImageDecoder.createSource.
 */
package app.image2;

import java.nio.ByteBuffer;

import coil.decode.ImageSource.Metadata;

public final class BufferMetadata extends Metadata {
    public final ByteBuffer buffer;

    public BufferMetadata(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
