package messaging

import java.io.Serializable

/** Sends a coded message through its [handler] (GattCallbackTask kind 4: a status and its payload). */
class Sender(val handler: MessageHandler)

/** Takes a message: its [code] and an optional serializable [payload]. */
fun interface MessageHandler {
    fun send(code: Int, payload: Serializable?)
}
