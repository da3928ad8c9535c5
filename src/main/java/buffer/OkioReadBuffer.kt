/*
 * Adapts an Okio buffer to ReadBuffer; each read or skip consumes bytes from the front of the
 * buffer, and Okio's end-of-data errors become IndexOutOfBoundsException.
 */
package buffer

import app.dispatch7.ReadBuffer
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class OkioReadBuffer(
        private val source: Buffer
) : ReadBuffer() {
    override fun readByte(): Int = try {
        // Masks the signed byte into 0..255, so 0xFF reads as 255 rather than -1.
        source.readByte().toInt() and 0xff
    } catch (e: EOFException) {
        throw IndexOutOfBoundsException(e.message)
    }

    /**
     * Moves byteCount bytes into a new buffer that the returned reader owns, advancing this one
     * past them.
     */
    override fun readBuffer(byteCount: Int): ReadBuffer =
            OkioReadBuffer(Buffer().also { it.write(source, byteCount.toLong()) })

    override fun readInto(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun readFully(offset: Int, byteCount: Int, bytes: ByteArray) {
        var o: Int = offset
        var c: Int = byteCount
        // Loops because one read may return fewer bytes than asked: with offset 0 and 10
        // requested, reads of 6 then 4 move the offset to 6, then 10.
        while (c > 0) {
            val read = source.read(bytes, o, c)
            if (read == -1)
                throw IndexOutOfBoundsException("EOF trying to read $c bytes")
            c -= read
            o += read
        }
    }

    /**
     * Counts only unread bytes, truncating Okio's Long size to Int.
     */
    override fun size(): Int = source.size.toInt()

    override fun skip(byteCount: Int) {
        try {
            source.skip(byteCount.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream, byteCount: Int) {
        source.writeTo(out, byteCount.toLong())
    }

    override fun close() {
        source.clear()
    }
}
