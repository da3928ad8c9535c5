// Stands in for the cloud assistant's session WebSocket (app.luna.socket.LunaSocketClient, at the
// address the audio-app manifest's ui.webSocketURL names): a WebSocket server (RFC 6455 handshake
// and frames, on the JDK's sockets) that answers each turn the app sends (a "request" message: its
// prompt, or its utterance when it has no prompt) with the agent's answer as the app reads it, one
// complete "response" message carrying that turn's text back, in the session that the socket
// opened. It reports its processing state as "state" messages: listening once the socket is open,
// thinking while it answers a turn, listening again after. Pings get pongs; a close frame is
// answered and ends the socket.
package servers.luna

import org.json.JSONObject
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import kotlin.concurrent.thread

object LunaServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.luna` to its base URL (ws://…/) and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.luna") ?: run {
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true, name = "luna-stand-in") {
            while (true) {
                val socket = server.accept()
                thread(isDaemon = true) { socket.use { serve(it) } }
            }
        }
        "ws://127.0.0.1:${server.localPort}/".also { url = it; System.setProperty("earbuds.server.luna", it) }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }
            .mapNotNull { line -> line.indexOf(':').takeIf { it > 0 }?.let { line.substring(0, it).trim().lowercase() to line.substring(it + 1).trim() } }
            .toMap()
        val key = headers["sec-websocket-key"] ?: return
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        output.flush()
        val session = UUID.randomUUID().toString()
        sendState(output, "listening")
        var message = ByteArray(0)
        while (true) {
            val first = input.read()
            if (first < 0) return
            val opcode = first and 0x0F
            val second = input.readUnsignedByte()
            var length = (second and 0x7F).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                0x8 -> { send(output, 0x8, payload.copyOf(minOf(2, payload.size))); return }
                0x9 -> send(output, 0xA, payload)
                0x0, 0x1, 0x2 -> {
                    message += payload
                    if (first and 0x80 == 0) continue
                    if (opcode == 0x1 || (opcode == 0x0 && message.isNotEmpty())) answer(output, String(message), session)
                    message = ByteArray(0)
                }
            }
        }
    }

    /** A turn ("request") is answered with its own text as the agent's complete response. */
    private fun answer(output: OutputStream, text: String, session: String) {
        val turn = runCatching { JSONObject(text) }.getOrNull() ?: return
        if (turn.optString("channel") != "request") return
        val said = turn.optString("prompt").ifEmpty { turn.optString("utterance") }
        sendState(output, "thinking")
        val response = JSONObject().put("channel", "response").put("chunk", said).put("isComplete", true).put("session", session)
        send(output, 0x1, response.toString().toByteArray())
        sendState(output, "listening")
    }

    /** A processing-state message (ProcessingState's cloud names). */
    private fun sendState(output: OutputStream, status: String) =
        send(output, 0x1, JSONObject().put("channel", "state").put("status", status).toString().toByteArray())

    private fun send(output: OutputStream, opcode: Int, payload: ByteArray) {
        output.write(0x80 or opcode)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xFF) }
            else -> { output.write(127); for (shift in 56 downTo 0 step 8) output.write((payload.size.toLong() shr shift).toInt() and 0xFF) }
        }
        output.write(payload)
        output.flush()
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
