package app.conversation

import audio.AudioModel
import kotlinx.coroutines.withContext

/**
 * Clears the conversation of the assistant's audio session ([AudioModel]): the message history
 * ObserveReceivedMessages fills and its "user has spoken" flag. UpdateActiveAgentUseCase runs it
 * when the active agent changes.
 */
class AudioStateHolder(val audioModel: AudioModel) {

    /** The only caller passes null; no code shows a role for [unused]. */
    suspend fun clearConversation(@Suppress("UNUSED_PARAMETER") unused: Any?) {
        // On the model's main dispatcher, where its session scope runs.
        withContext(audioModel.coroutineDispatcher.main) {
            audioModel.conversationHistory.clear()
            audioModel.hasUserMessage = false
        }
    }
}
