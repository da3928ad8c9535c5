package app.image2

import com.google.common.util.concurrent.m_2
import yx.k
import yx.n_2
import yx.z_2

class BufferedImageSource(
    private val closeable: k?,
    override val dataSource: n_2,
    override val metadata: m_2,
) : ImageSource {
    private val lock: Any = Any()

    private var isClosed = false


    /**
     * The closed flag is set before the stream is closed, so later calls fail even if close
     * throws. Runtime exceptions still propagate.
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

    /**
     * There is never a backing file, but access after close is still rejected.
     */
    override val file: z_2?
        get() {
            synchronized(lock) {
                check(!isClosed) { "closed" }
                return null
            }
        }

    /**
     * Throws NullPointerException when built without a closeable.
     */
    override fun source(): k {
        synchronized(lock) {
            check(!isClosed) { "closed" }
            return closeable!!
        }
    }
}
