/*
 * Picks an Android ImageDecoder.Source for an image input. It wraps that source in an
 * ImageSourceDecoder, which also gets the input's ImageSource, the decode options and the
 * Semaphore. A file on the system FileSystem is used directly. Otherwise the metadata type decides
 * between a ByteBuffer, an asset file descriptor, an app asset or a resource. If no source can be
 * built, create returns null.
 */
package app.image2;

import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import decode.DecodeInput;
import okio.FileSystem;
import okio.Path;
import lambdas.MergedLambda;
import options.DecodeOptions;
import coil.decode.ImageSource.Metadata;
import kotlinx.coroutines.sync.Semaphore;

public final class ImageDecoderFactory implements DecoderFactory {
    /**
     * Passed unchanged to every ImageSourceDecoder that this factory creates.
     */
    public final Semaphore fileSystem;

    public ImageDecoderFactory(Semaphore decodeLimiter) {
        this.fileSystem = decodeLimiter;
    }

    @Override
    public final Decoder2 create(DecodeInput input, DecodeOptions decodeOptions) {
        ImageDecoder.Source source;
        ImageSource imageSource = input.source;
        // The path is used directly only on the okio system FileSystem, where toFile names a real
        // file. Other file systems, and a null path, fall through to the metadata checks. getFile
        // throws if a FileImageSource has already been closed.
        if (imageSource.getDataSource() == FileSystem.SYSTEM) {
            Path file = imageSource.getFile();
            if (file != null) {
                source = ImageDecoder.createSource(file.toFile());
                if (source == null) {
                    return null;
                }
                return new ImageSourceDecoder(
                        source,
                        input.source,
                        decodeOptions,
                        this.fileSystem);
            }
        }
        Metadata mh = imageSource.getMetadata();
        if (mh instanceof BufferMetadata) {
            source = ImageDecoder.createSource(((BufferMetadata) mh).buffer);
        } else if (mh instanceof FileDescriptorMetadata) {
            try {
                AssetFileDescriptor afd = (
                        (FileDescriptorMetadata) mh).descriptor;

                // Rewind the shared descriptor to the start of the asset before decoding.
                Os.lseek(
                        afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        OsConstants.SEEK_SET
                );

                source = ImageDecoder.createSource(new MergedLambda(afd, 10));
            } catch (ErrnoException ignored) {
                source = null;
            }
        } else if (mh instanceof AssetMetadata) {
            source = ImageDecoder.createSource(decodeOptions.context
                    .getAssets(), ((AssetMetadata) mh).assetPath);
        } else {
            if (mh instanceof ResourceMetadata) {
                ResourceMetadata resourceMetadata = (
                        (ResourceMetadata) mh);

                // Only the context's own Resources are available here, so a resource from another
                // package yields a null source.
                if (resourceMetadata.packageName
                    .equals(decodeOptions.context.getPackageName())) {
                    source = ImageDecoder.createSource(
                            decodeOptions.context.getResources(),
                            resourceMetadata.resId
                    );
                } else {
                    source = null;
                }
            } else {
                source = null;
            }
        }

        // A null source covers unknown metadata, a failed seek and a resource from another
        // package. In each case the caller gets no decoder rather than an exception.
        if (source == null) {
            return null;
        } else {
            return new ImageSourceDecoder(
                    source,
                    input.source,
                    decodeOptions,
                    this.fileSystem);
        }
    }
}
