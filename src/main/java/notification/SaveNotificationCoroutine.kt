/*
 * Stamps a sender and message with Instant.now() into a NotificationMessageEntity and inserts it
 * through the DAO of the service's use-case repository, suspending until Room's performSuspending
 * finishes the transaction.
 */
package notification

import app.binding.MessageInsertBlock as DispatchLambda
import app.cache.MessageDao
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import com.rentenia.earbuds.presentation.services.androidServices.MessagingService
import androidx.room.util.performSuspending
import java.time.Instant

suspend fun saveNotificationCoroutine(
    service: MessagingService,
    sender: String,
    message: String,
) {
    val saveNotificationMessageUseCase = service.saveNotificationMessageUseCase
    val repository = saveNotificationMessageUseCase.repository
    val instant = Instant.now()
    val notificationMessage = NotificationMessageEntity(0L, sender, message, instant)
    // The cast throws ClassCastException before any write if the DAO is not a MessageDao.
    val messagesDao = repository.messageDao as MessageDao
    // Inserts the message in a write transaction
    performSuspending(messagesDao.database, false, true, DispatchLambda(20, messagesDao, notificationMessage))
}
