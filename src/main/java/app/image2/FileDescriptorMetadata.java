package app.image2;

import android.content.res.AssetFileDescriptor;

import support.MiscHelpers;

/**
 * The descriptor is moved to its start offset before each decode.
 */
public final class FileDescriptorMetadata extends MiscHelpers {
    public final AssetFileDescriptor descriptor;

    public FileDescriptorMetadata(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }
}
