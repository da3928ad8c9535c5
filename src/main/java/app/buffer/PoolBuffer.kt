package app.buffer

import app.pool.SimpleBufferPool

/**
 * Byte buffers of one capacity taken from a pool: `acquire` reuses a recycled buffer of that
 * capacity or makes a new one, `release` gives one back.
 */
class PoolBuffer(val pool: SimpleBufferPool, val capacity: Int) {

    fun acquire(): ByteArray {
        val recycled = synchronized(pool) { pool.acquire() } as ByteArray?
        return if (recycled != null && recycled.size == capacity) recycled else ByteArray(capacity)
    }

    fun release(buffer: ByteArray) {
        if (buffer.size != capacity) return
        synchronized(pool) { pool.tryRecycle(buffer) }
    }
}
