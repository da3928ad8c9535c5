/*
 * Represents image data that can be closed. It reports its okio FileSystem and metadata, and may
 * expose a file path or a buffered reader.
 */
package app.image2;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;
import coil.decode.ImageSource.Metadata;

public interface ImageSource extends AutoCloseable {
    FileSystem getDataSource();
    Metadata getMetadata();
    /**
     * May return null; ImageDecoderFactory checks for null before using the path.
     */
    Path getFile();
    BufferedSource source() throws java.io.IOException;
}
