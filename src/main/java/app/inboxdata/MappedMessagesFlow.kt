package app.inboxdata

import app.levels.SheetState
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored notification messages as inbox items: each list the upstream query emits is mapped
 * to SheetState items, newest first. Kind 0 is the only mapping.
 */
class MappedMessagesFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<List<SheetState>> {

    override suspend fun collect(collector: FlowCollector<List<SheetState>>) {
        upstream.collect { value ->
            val entities = (value as List<*>).map { it as NotificationMessageEntity }
            collector.emit(
                entities
                    .sortedByDescending { it.createdAt }
                    .map { SheetState(it.id, it.title, it.message, it.createdAt) }
            )
        }
    }
}
