/*
 * Reacts to each Luna cloud state change. Every state is logged and sent to the agent manager
 * through sendVoiceState before any state-specific step. CONNECTED records the connect time and
 * the manifest's input type. CONNECTING pushes a chat config. Disconnected starts a StartCoroutine
 * in its own coroutine, and the remaining states do nothing more.
 */
package app.audio6

import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.CloudMessage
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.luna2.CloudSyncContext as LunaCloudRepositoryImpl
import app.assistant3.LunaState
import app.assistant3.Disconnected

internal class LunaStateCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke(state: LunaState) {
        val logger = Logger2.instance
        logger.error("AAK | AudioModel | Luna Cloud State changed: $state")

        val agentManager = manager.agentManager
        logger.debug("AAK | AgentManager | handleLunaStateUpdate | state: $state")
        agentManager.sendVoiceState(state)

        val luna = manager.lunaClient
        when (state) {
            LunaState.CONNECTED -> {
                manager.audioStore.featureState.lastConnected = LocalDateTime.now()

                val inputType = luna
                    .getAudioAppManifest()
                    .agentConfig()
                    .agentConfig
                    .inputType

                inputType.also { manager.inputTypeStore.featureState.status = it }
            }

            LunaState.CONNECTING -> {
                val cloudRepository = luna.getAudioAppManifest().getVoiceControl()
                val config = CloudMessage.Config("chatai-1", true, null, null)
                // The cast throws ClassCastException if the voice control object is not a
                // CloudSyncContext. sendConfig runs on that repository's background dispatcher,
                // and invoke suspends until it returns.
                val repository = cloudRepository as LunaCloudRepositoryImpl
                withContext(repository.dispatchers.background) {
                    repository.sendConfig(config)
                }
            }

            LunaState.AVAILABLE,
            LunaState.IDLE,
            LunaState.LISTENING,
            LunaState.PROCESSING -> Unit

            is Disconnected -> {
                // The restart is launched rather than awaited, so invoke returns before
                // StartCoroutine runs or finishes.
                manager.launch(manager.dispatchers.background) {
                    StartCoroutine(manager)()
                }
            }
        }
    }
}
