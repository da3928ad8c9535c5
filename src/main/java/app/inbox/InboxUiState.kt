package app.inbox

/**
 * The view model starts from a value with notifications disabled and no messages.
 */
data class InboxUiState(
    @JvmField val isNotificationsEnabled: Boolean,
    @JvmField val notificationMessages: List<Any?>,
) {
    companion object {
        /**
         * copy for Java callers: bit 1 of `mask` keeps the current notifications flag, bit 2 the
         * current message list; the other field takes the given value.
         */
        @JvmStatic
        fun copy(state: InboxUiState, isNotificationsEnabled: Boolean, notificationMessages: List<Any?>?, mask: Int): InboxUiState =
            state.copy(
                isNotificationsEnabled = if (mask and 1 != 0) state.isNotificationsEnabled else isNotificationsEnabled,
                notificationMessages = if (mask and 2 != 0) state.notificationMessages else notificationMessages ?: emptyList(),
            )
    }
}
