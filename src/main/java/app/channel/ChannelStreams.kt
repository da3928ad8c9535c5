package app.channel

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads what the device sends on an open link, on its own thread, and hands each chunk to
 * [onData] while [active]; [onClosed] runs once the stream ends or fails.
 */
class ChannelReader(
    private val input: InputStream,
    private val onData: (ByteArray) -> Unit,
    private val onClosed: () -> Unit,
) : Thread("ChannelReader") {

    @Volatile
    var active: Boolean = true

    override fun run() {
        val buffer = ByteArray(1024)
        try {
            while (!isInterrupted) {
                val count = input.read(buffer)
                if (count < 0) break
                if (active && count > 0) {
                    onData(buffer.copyOf(count))
                }
            }
        } catch (e: IOException) {
            // The link was closed.
        }
        if (!isInterrupted) {
            onClosed()
        }
    }
}

/** Writes data to the device on an open link while [active]. */
class ChannelWriter(private val output: OutputStream) {

    @Volatile
    var active: Boolean = true

    /** Writes [data] (also when not active if [force]); false when not written. */
    fun write(data: ByteArray, flush: Boolean, force: Boolean): Boolean {
        if (!active && !force) return false
        return try {
            synchronized(output) {
                output.write(data)
                if (flush) output.flush()
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
