package app.image2;

import io.BufferedSource;
import okio.FileSystem;
import okio.Path;
import support.MiscHelpers;

/**
 * On FileImageSource, getFile and source throw after close.
 */
public interface ImageSource extends AutoCloseable {
    FileSystem getDataSource();
    MiscHelpers getMetadata();
    Path getFile();
    BufferedSource source();
}
