package storage

import app.repository.NotificationMessagesRepository
import javax.inject.Inject

/**
 * Where the messaging service keeps the notifications it receives, for the inbox: its
 * [repository] holds the Room DAO of notification_messages_table (see
 * notification.saveNotificationCoroutine).
 */
class NotificationDataStore @Inject constructor(val repository: NotificationMessagesRepository)
