package app.luna2

import okio.ByteString.Companion.toByteString

internal class WebSocketSendLambda(
    private val lunaDataSource: CloudSyncContext,
    private val payload: ByteArray
) {

    suspend operator fun invoke() {
        // Reading the lateinit config fails fast when the data source was never initialised
        lunaDataSource.dataSource.initConfig
        val webSocketClient = lunaDataSource.dataSource.webSocketClient
        // Throws IllegalStateException when no socket is open; the payload is then never sent.
        val socket = checkNotNull(webSocketClient.webSocket) { "LNA | WebSocket is not initialized" }
        socket.send(payload.toByteString())
    }

}
