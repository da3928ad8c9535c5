/*
 * Turns a session config into JSON with the socket client's serializer, sends it as text over the
 * web socket, and logs both the message and its JSON.
 */
package app.luna2

import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.CloudMessage
import kotlinx.coroutines.CoroutineScope

internal class SendConfigLambda(
    private val dependencies: CloudSyncContext,
    private val config: CloudMessage.Config
) {
    suspend fun invoke(scope: CoroutineScope) {
        val msg = config
        val dataSource = dependencies.dataSource
        // initConfig is lateinit; reading it fails while the data source is not initialised yet.
        dataSource.initConfig
        dataSource.initConfig
        val socketClient = dataSource.socketClient
        val json = socketClient.serializer.toJson(msg)
        // A null webSocket makes !! throw before the send, and the log line is skipped.
        socketClient.webSocket!!.send(json)
        Logger2.log("LNA | WebSocket | sendConfig() | originalMessage: $msg, parsed: $json")
    }
}
