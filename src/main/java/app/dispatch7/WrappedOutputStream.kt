/*
 * Adapts one of four targets to OutputStream by kind: 0 a chunk writer, 1 a FileOutputStream, 2 an
 * i_2, and 3 or higher a B_2 sink that rejects writes once closed.
 */
package app.dispatch7

import yx.B_2
import yx.i_2
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class WrappedOutputStream(
    val target: Any,
    val kind: Int,
) : OutputStream() {

    constructor(target: FileOutputStream) : this(target, 1)

    override fun write(b: ByteArray) {
        // Kinds other than 1 go through OutputStream's default, which calls the three-argument
        // write with the whole array.
        when (kind) {
            1 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: Int) {
        when (kind) {
            // A single byte becomes writeChunk(0, 1, array).
            0 -> write(byteArrayOf(b.toByte()), 0, 1)
            1 -> (target as FileOutputStream).write(b)
            2 -> (target as i_2).H0(b)
            else -> {
                val sink = target as B_2
                // Writes to a closed sink throw; each successful write ends with sink.a().
                if (sink.c) throw IOException("closed")
                sink.b.H0(b.toByte().toInt())
                sink.a()
            }
        }
    }

    override fun write(bs: ByteArray, off: Int, len: Int) {
        when (kind) {
            0 -> (target as writeChunkHolder).writeChunk(off, len, bs)
            1 -> (target as FileOutputStream).write(bs, off, len)
            2 -> (target as i_2).G0(bs, off, len)
            else -> {
                val sink = target as B_2
                if (sink.c) throw IOException("closed")
                sink.b.G0(bs, off, len)
                sink.a()
            }
        }
    }

    override fun close() {
        when (kind) {
            // Kinds 1 and 2 leave the target open; kind 0 and kinds above 3 use OutputStream's
            // empty close.
            1, 2 -> { }
            3 -> (target as B_2).close()
            else -> super.close()
        }
    }

    override fun flush() {
        when (kind) {
            1 -> (target as FileOutputStream).flush()
            2 -> { }
            3 -> {
                val sink = target as B_2
                    // Flushing a closed sink is skipped rather than throwing.
                    if (!sink.c) {
                    sink.flush()
                }
            }
            else -> super.flush()
        }
    }

    override fun toString(): String = when (kind) {
        2 -> "${(target as i_2).toString()}.outputStream()"
        3 -> "${(target as B_2).toString()}.outputStream()"
        else -> super.toString()
    }
}
