/*
 * Presents an image stored as a file on an okio FileSystem. It opens a buffered reader only when
 * first asked and later closes that reader together with an optional extra AutoCloseable. A
 * private lock guards both the closed flag and the cached reader, so close, getFile and source
 * agree on state across threads. After close, getFile and source throw IllegalStateException.
 */
package app.image2;

import okio.BufferedSource;
import okio.Okio;
import okio.FileSystem;
import okio.Path;
import coil.decode.ImageSource.Metadata;

public final class FileImageSource implements ImageSource {
    /**
     * Guarded by lock. Only close sets it, and nothing sets it back to false.
     */
    public boolean closed;
    public final Path file;
    public final FileSystem dataSource;
    public final String key;
    public final AutoCloseable closeable;
    public final Metadata metadata;
    public final Object lock;
    /**
     * Null until the first source call, then reused. Read and written only under lock.
     */
    public BufferedSource bufferedSource;

    public FileImageSource(
            Path file,
            FileSystem dataSource,
            String key,
            AutoCloseable autoCloseable,
            Metadata metadata) {
        this.file = file;
        this.dataSource = dataSource;
        this.key = key;
        this.closeable = autoCloseable;
        this.metadata = metadata;
        this.lock = new Object();
    }

    @Override
    public final FileSystem getDataSource() {
        return this.dataSource;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.closed = true;

            BufferedSource bufferedSource = this.bufferedSource;
            // Checked exceptions from either close are discarded, but a RuntimeException is
            // rethrown. One thrown by the reader stops the closeable below from being closed.
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }

            AutoCloseable closeable = this.closeable;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final Path getFile() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.file;
        }
    }

    @Override
    public final BufferedSource source() throws java.io.IOException {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            // The first call opens the file through dataSource and caches the buffered reader.
            // Later calls return that same reader, so all callers share one read position.
            if (bufferedSource == null) {
                BufferedSource realBufferedSource = Okio
                        .buffer(dataSource.source(this.file));
                return this.bufferedSource = realBufferedSource;
            }

            return bufferedSource;
        }
    }
}
