package util

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/** ByteBuffer helpers. */
object ByteBufferUtil {
    /** Writes the buffer's remaining bytes to the file, replacing its content. */
    @JvmStatic
    fun toFile(buffer: ByteBuffer, file: File) {
        val source = buffer.duplicate()
        RandomAccessFile(file, "rw").use { raf ->
            raf.setLength(0)
            raf.channel.use { channel ->
                while (source.hasRemaining()) channel.write(source)
                channel.force(false)
            }
        }
    }
}
