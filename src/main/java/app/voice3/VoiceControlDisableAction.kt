package app.voice3

import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class VoiceControlDisableAction(private val manager: VoiceControlManager) : suspend (CoroutineScope) -> Unit {

    /** The form the queue's Java callers use (the continuation argument is not kept). */
    constructor(manager: VoiceControlManager, completion: Continuation<*>?) : this(manager)

    /** Run as a queued manager action. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Disables voice control feature, cancelling its jobs.
     */
    suspend fun run() {
        Logger2.instance.debug("VoiceControlManager | disable.")
        manager.isListeningForAnalytics = false
        // Jobs are cancelled and listening stopped before isActive becomes false, so observers see
        // inactive last.
        manager.commandSubscriptionJob?.cancel()
        manager.hotwordSubscriptionJob?.cancel()
        manager.voiceRecognitionRepository.stopListening()
        manager.voiceControlDataSource.isActive.value = false
    }

}
