package app.inbox

import Mw.C_2
import Pw.t_2
import androidx.compose.runtime.mutableStateOf
import app.coroutines.SuspendBlockLambda
import app.database.NotificationMessagesDaoImpl
import app.inboxdata.MappedMessagesFlow
import app.messages.NotificationMessageLambda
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

    val uiState = mutableStateOf(
        InboxUiState(
            isNotificationsEnabled = false,
            notificationMessages = emptyList(),
        ),
    )

    /**
     * Both calls start on creation, so the UI can see the empty initial state first.
     */
    init {
        loadNotifications()
        listenToInboxMessages(repository)
    }

    private fun listenToInboxMessages(repository: NotificationMessagesRepository) {
        // This cast requires the DAO to be NotificationMessagesDaoImpl. Any other implementation
        // throws ClassCastException.
        val dao = repository.localSource.dao as NotificationMessagesDaoImpl
        val entityTables = arrayOf("notification_messages_table")
        // notification_messages_table is the only table listed for this query.
        val messagesFlow = MappedMessagesFlow(e4.k.a(dao.database, entityTables, NotificationMessageLambda(dao)), 0)
        // Each mapped emission is handed to UpdateMessagesLambda for this view model.
        t_2.u(t_2.A(messagesFlow, SuspendBlockLambda(UpdateMessagesLambda(this, null), null)), this)
    }

    private fun loadNotifications() {
        C_2.A(this, null, null, InboxInitLambda(this, null), 3)
    }

}
