package app.telvavio

import java.nio.ByteBuffer

/** One response read from the headset over RCSP: its response type and the payload bytes after the header. */
class RawResponse(
    val type: Int,
    val payload: ByteBuffer,
)
