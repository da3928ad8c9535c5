package app.binding

import androidx.sqlite.SQLiteConnection
import app.cache.MessageDao
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity

/**
 * The write-transaction block that stores one received notification message: inserts [entity]
 * into notification_messages_table through the DAO's insert adapter on the transaction's
 * connection. The one role of the merged `DispatchLambda(20, dao, entity)` that the messaging
 * service's saver (notification.saveNotificationCoroutine) builds; [kind] is that call's 20.
 */
class MessageInsertBlock(
    val kind: Int,
    private val dao: MessageDao,
    private val entity: NotificationMessageEntity,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, entity)
    }
}
