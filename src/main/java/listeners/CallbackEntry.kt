package listeners

/**
 * One listener ([value]) of a listener set: [done] once it is removed, [listener] the event flags
 * recorded for it since the last round, [notified] once an event reached it (GattCallbackTask
 * kind 3).
 */
class CallbackEntry(val value: Any?) {
    @Volatile
    var done: Boolean = false
    val listener: MutableSet<Int> = LinkedHashSet()
    var notified: Boolean = false
}

/** An event handed to each listener of a set. */
fun interface CallbackEvent {
    fun invoke(value: Any?)
}
