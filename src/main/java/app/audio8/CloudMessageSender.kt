package app.audio8

import app.logging.Logger2
import luna.config.LunaInitializationConfig
import app.luna.socket.LunaSocketClient
import com.rentenia.feature.luna.domain.dto.CloudMessage
import com.squareup.moshi.Moshi as K_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class CloudMessageSender(
    private val moshi: K_2?,
    private val webSocket: LunaSocketClient,
) {
    private var lastPayload: String? = null
    private var pendingResponse: LunaInitializationConfig? = null
    /**
     * The buffer is effectively unbounded, so tryEmit from the socket callback succeeds without
     * suspending.
     */
    val messageFlow: MutableSharedFlow<Any?> = MutableSharedFlow(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * The session's initialization config, read first by the luna2 send lambdas: reading it
     * fails like an unset lateinit property while no session config has been handed in.
     */
    var initConfig: LunaInitializationConfig
        get() = pendingResponse
            ?: throw UninitializedPropertyAccessException("lateinit property initConfig has not been initialized")
        set(value) { pendingResponse = value }

    /** The socket client the send lambdas write to (under both names they use). */
    val socketClient: LunaSocketClient get() = webSocket
    val webSocketClient: LunaSocketClient get() = webSocket
    val cloudSocketClient: LunaSocketClient get() = webSocket

    /** The form the luna2 request lambda calls. */
    fun sendMessage2(message: CloudMessage) = sendMessage(message)

    init {
        // Every item the socket hands over is forwarded to messageFlow. Anything arriving before
        // this registration is not seen.
        webSocket.pendingSession = { messageFlow.tryEmit(it) }
    }

    fun sendMessage(message: CloudMessage) {
        val client = webSocket
        // This fails fast before serialising if the socket is not connected.
        if (client.webSocket == null) {
            throw IllegalStateException("LNA | WebSocket is not initialized")
        }
        // Response and Login messages are rejected here, so only other message types go out
        // through this path.
        if (message is CloudMessage.Response || message is CloudMessage.Login) {
            throw IllegalArgumentException("LNA | Websocket | Cannot send CloudMessage.Response or CloudMessage.Login to Websocket")
        }
        val jsonMessage = client.serializer.toJson(message)
        val nonNull = client.webSocket
            ?: throw UninitializedPropertyAccessException("lateinit property webSocket has not been initialized")
        // This throws if the adapter produced no JSON.
        nonNull.send(jsonMessage!!)
        Logger2.instance.debug("LNA | WebSocket | sendMessage() | originalMessage: " + message + ", parsed: " + jsonMessage)
    }
}
