/*
 * Wraps an agent context config in CloudMessage.AgentConfig, turns it into JSON with the socket
 * client's serializer, sends it as text, and logs both forms.
 */
package app.luna2

import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import com.rentenia.feature.luna.domain.dto.CloudMessage
import kotlinx.coroutines.CoroutineScope

internal class SendAgentConfigLambda(
    private val agentConfig: AgentContextConfig,
    private val dependencies: CloudSyncContext
) {
    suspend fun invoke(scope: CoroutineScope) {
        val msg = CloudMessage.AgentConfig(null, agentConfig)
        val socketClient = dependencies.dataSource.socketClient
        val json = socketClient.serializer.toJson(msg)
        // With no open socket, !! throws here, so nothing is sent or logged.
        socketClient.webSocket!!.send(json)
        Logger2.log("LNA | WebSocket | sendAgentConfig() | originalMessage: $msg, parsed: $json")
    }
}
