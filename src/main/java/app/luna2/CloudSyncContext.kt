package app.luna2

import android.content.Context
import app.audio8.AgentConfigHolder
import app.audio8.CloudMessageSender
import app.galvozo.DataHandler2
import dispatchers.CoroutineDispatchers
import app.luna.domain.LunaRepository
import app.assistant3.ProcessingState
import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import com.rentenia.feature.luna.domain.dto.CloudMessage
import kotlinx.coroutines.coroutineScope

/**
 * Dependencies for the luna2 send lambdas; only statusProvider may be null.
 */
class CloudSyncContext(
    val dispatchers: CoroutineDispatchers,
    val dataSource: CloudMessageSender,
    val appContext: Context,
    val statusProvider: DataHandler2?,
    val inputTypeStateDataSource: AgentConfigHolder
) : LunaRepository {

    // The send operations of the cloud session. Their bodies are the luna2 send lambdas (and,
    // for the two state messages, the bodies of SendCompletedAction / SendPttEndedAction);
    // callers pick the dispatcher.

    /** The message sender under the name the session-stop use case reads. */
    val remoteDataSource: CloudMessageSender get() = dataSource

    /** Sends raw audio bytes as one binary frame on the session socket. */
    suspend fun sendAudioBytes(data: ByteArray) = WebSocketSendLambda(this, data)()

    /** Sends a user text request. */
    suspend fun sendRequest(message: String) = coroutineScope {
        SendRequestLambda(this@CloudSyncContext, message).invoke(this)
    }

    /** Sends the session config straight over the socket. */
    suspend fun sendConfig(config: CloudMessage.Config) = coroutineScope {
        SendConfigLambda(this@CloudSyncContext, config).invoke(this)
    }

    /** Sends the agent context config. */
    suspend fun sendAgentConfig(agentConfig: AgentContextConfig) = coroutineScope {
        SendAgentConfigLambda(agentConfig, this@CloudSyncContext).invoke(this)
    }

    /** Tells the cloud the COMPLETED processing state was reached on this side. */
    fun sendCompletedState() {
        Logger2.instance.debug("LNA | LunaCloudRepository | sending COMPLETED state")
        dataSource.sendMessage(CloudMessage.State(ProcessingState.COMPLETED.getCloudName(), true))
    }

    /** Tells the cloud that push-to-talk ended (no value is sent with the state). */
    fun sendPttEnded() {
        dataSource.sendMessage(CloudMessage.State("ptt_ended"))
    }
}
