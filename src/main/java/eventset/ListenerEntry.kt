package eventset

/** The listener-set entry (GattCallbackTask's last kind); the same entry as listeners.CallbackEntry. */
typealias ListenerEntry = listeners.CallbackEntry

/** An event sent to each listener of a set. */
fun interface ListenerEvent {
    fun send(value: Any?)
}
