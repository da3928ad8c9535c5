package app.inbox

/**
 * The view model starts from a value with notifications disabled and no messages.
 */
data class InboxUiState(
    val isNotificationsEnabled: Boolean,
    val notificationMessages: List<Any?>,
)
