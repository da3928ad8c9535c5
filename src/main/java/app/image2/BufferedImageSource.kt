/*
 * Exposes an optional buffered source, a file system and metadata as an ImageSource. One lock
 * guards the closed flag, so close and the accessors never interleave. After close, getFile and
 * source throw IllegalStateException with "closed".
 */
package app.image2

import coil.decode.ImageSource.Metadata as m_2
import okio.BufferedSource as k
import okio.FileSystem as n_2
import okio.Path as z_2

class BufferedImageSource(
    private val closeable: k?,
    private val dataSource: n_2,
    private val metadata: m_2,
) : ImageSource {
    private val lock: Any = Any()
    override fun getDataSource() = dataSource
    override fun getMetadata() = metadata

    private var isClosed = false


    /**
     * Marks the source closed even when closeable is null. A second call closes the underlying
     * source again.
     */
    override fun close() {
        synchronized(lock) {
            isClosed = true
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    // Checked exceptions on close are ignored.
                }
            }
        }
    }

    override fun getFile(): z_2?
        {
            synchronized(lock) {
                check(!isClosed) { "closed" }
                // There is never a file while open, so readers must go through source().
                return null
            }
        }

    override fun source(): k {
        synchronized(lock) {
            check(!isClosed) { "closed" }
            // Throws NullPointerException if the source was built with a null closeable.
            return closeable!!
        }
    }
}
