package app.media3

import android.media.MediaDataSource
import java.nio.ByteBuffer

/**
 * Serves media held in memory to MediaMetadataRetriever: reads copy from the buffer at the asked
 * position without moving the buffer's own position.
 */
class ByteBufferMediaDataSource(buffer: ByteBuffer) : MediaDataSource() {

    private val data: ByteBuffer = buffer.duplicate().also { it.position(0) }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val limit = data.limit()
        if (position >= limit) return -1
        val count = minOf(size, (limit - position).toInt())
        val view = data.duplicate()
        view.position(position.toInt())
        view.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = data.limit().toLong()

    override fun close() {}
}
