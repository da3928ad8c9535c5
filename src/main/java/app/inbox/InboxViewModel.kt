/*
 * Holds the inbox screen state in a Compose mutable state and starts two coroutines from init. One
 * is launched with NotificationPermissionUpdate; the other collects a Room flow over
 * notification_messages_table, wrapped in MappedMessagesFlow, in the view model's own scope.
 */
package app.inbox

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.CoroutineScope
import app.levels.SheetState
import androidx.compose.runtime.mutableStateOf
import app.cache.MessageDao as NotificationMessagesDaoImpl
import app.inboxdata.MappedMessagesFlow
import app.scan.NotificationMessagesQuery as NotificationMessageLambda
import app.notifications.NotificationsUseCase
import app.repository.NotificationMessagesRepository
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InboxViewModel @Inject constructor(
    repository: NotificationMessagesRepository,
    val notificationsUseCase: NotificationsUseCase,
) : BaseViewModel() {

    /**
     * Starting value before either coroutine has run: notifications off and an empty message list.
     */
    @JvmField
    val uiState = mutableStateOf(
        InboxUiState(
            isNotificationsEnabled = false,
            notificationMessages = emptyList(),
        ),
    )

    init {
        loadNotifications()
        listenToInboxMessages(repository)
    }

    private fun listenToInboxMessages(repository: NotificationMessagesRepository) {
        // The cast throws ClassCastException if the local source holds any other DAO type; the
        // flow below needs this type's database field.
        val dao = repository.localSource.dao as NotificationMessagesDaoImpl
        val entityTables = arrayOf("notification_messages_table")
        // Room's createFlow re-runs the query each time the listed table is invalidated, so each
        // insert, update or delete there yields a fresh emission.
        val messagesFlow = MappedMessagesFlow(createFlow(dao.database, false, entityTables, NotificationMessageLambda(dao)), 0)
        // Each mapped emission is handed to InboxListCollector for this view model.
        messagesFlow.onEach(InboxListCollector(this, null) as suspend (List<SheetState>) -> Unit).launchIn(this)
    }

    private fun loadNotifications() {
        launch(block = NotificationPermissionUpdate(this, null) as suspend CoroutineScope.() -> Unit)
    }

}
