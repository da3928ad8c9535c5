/*
 * Carries an AssetFileDescriptor as image-source metadata. Before building a decoder source from
 * it, ImageDecoderFactory seeks its underlying descriptor back to the asset's start offset.
 */
package app.image2;

import android.content.res.AssetFileDescriptor;

import coil.decode.ImageSource.Metadata;

public final class FileDescriptorMetadata extends Metadata {
    public final AssetFileDescriptor descriptor;

    public FileDescriptorMetadata(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }
}
