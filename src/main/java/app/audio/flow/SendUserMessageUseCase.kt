/*
 * Records a user's text message locally, then sends the same text to the cloud. The message gets a
 * fresh UUID before it is stored, and the send runs in the coroutine context from the repository's
 * dispatchers.
 */
package app.audio.flow

import app.dispatch.ExperienceConfigApi
import app.holders.LunaCloudRepository
import app.injection.StoreDependencies
import app.luna2.CloudSyncContext
import app.message.MessageUuidRefresher
import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class SendUserMessageUseCase (
    private val cloudRepository: LunaCloudRepository,
    private val messageWriter: ExperienceConfigApi,
    private val messageMapper: MessageUuidRefresher
){

    suspend operator fun invoke(message: String){
        // The local add finishes first, so the message stays stored even if the cloud send later
        // throws.
        messageWriter.addMessage(
            messageMapper.withFreshUuid(
                LunaMessage(
                    text = message,
                    sender = MessageSource.USER,
                    sentAt = LocalDateTime.now(),
                    "",
                    false
                )
            )
        )

        val dataSource = cloudRepository as CloudSyncContext
        withContext((dataSource.dispatchers as StoreDependencies).coroutine) {
            dataSource.sendRequest(message)
        }
    }

}
