package app.repository

import app.cache.MessageDao
import app.holder.ValueHolder

/**
 * The inbox's repository of stored notification messages (notification_messages_table); readers
 * reach the Room DAO through its local source.
 */
class NotificationMessagesRepository(val localSource: NotificationMessagesLocalSource) {

    /** The Room DAO of the messages, as the savers read it. */
    val messageDao: MessageDao get() = localSource.dao

    /**
     * The component's form: the holder keeps the dispatcher that provideNotificationDao made
     * around the database's DAO.
     */
    constructor(holder: ValueHolder) : this(NotificationMessagesLocalSource(holder.value.target as MessageDao))
}

/**
 * Local (Room) source of the notification messages.
 */
class NotificationMessagesLocalSource(val dao: MessageDao)
