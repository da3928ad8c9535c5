package app.handlers

/**
 * The inbox's role of the merged EventDispatcher (its kind 21): it carries the Room DAO of the
 * notification messages ([target]) from the component's provideNotificationDao to the inbox's
 * NotificationMessagesRepository (through app.holder.ValueHolder).
 */
class NotificationDaoHolder(val target: Any?, val type: Int)
