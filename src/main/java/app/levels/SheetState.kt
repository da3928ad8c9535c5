package app.levels

import java.time.Instant

/**
 * One message of the notification inbox as the inbox list shows it. `id` is the stored row's key,
 * null for a message that has not been stored.
 */
data class SheetState(
    val id: Long?,
    val title: String,
    val message: String,
    val createdAt: Instant,
)

/** The inbox message under the name the stream mapper uses. */
typealias NotificationItem = SheetState
