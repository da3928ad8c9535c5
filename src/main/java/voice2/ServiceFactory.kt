/*
 * Builds the context-dependent services of ServiceContainer by integer kind, each once, through
 * the container's lazy properties; kinds 0 to 2 have their own branches, and any other kind builds
 * a NarrationAudioPlayer.
 */
package voice2

import android.content.Context
import app.audio8.CloudMessageSender
import app.audio8.NarrationAudioPlayer
import app.holders.ConnectionHolder as NarrationRepository
import app.holders.PlayerHolder as OnClientSttRepository
import app.luna2.CloudSyncContext
import app.message.MessageUuidRefresher
import narration.NarrationController
import stt.session.SttSession

class ServiceFactory(
    val container: ServiceContainer,
    val context: Context,
    val kind: Int
) : () -> Any {

    /**
     * Defaults the kind to 2, so this form always builds a NarrationController; the container's
     * serviceFactory uses it.
     */
    constructor(context: Context, container: ServiceContainer) : this(container,context, 2)

   override fun invoke(): Any = when (kind) {
       // Reads playerHolder, which ModuleFactory kind 6 fills with a CloudMessageSender.
       0 ->  CloudSyncContext(
           container.getAnalytics(),
           container.playerHolder.value as CloudMessageSender,
           context,
           MessageUuidRefresher(container.sessionScope, 0),
           container.getUiState()
       )

       1 ->  SttSession(
           container.clientRepository.value as OnClientSttRepository,
           context
       )

       2 -> NarrationController(
           context,
           container.narrationRepository.value as NarrationRepository
       )
        else ->   NarrationAudioPlayer(
            container.getAnalytics(),
            context,
            container.audioManager.value
        )
    }
}
