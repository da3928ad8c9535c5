package app.core.holder

/**
 * A GATT operation that DeviceController queues and runs one at a time on its thread.
 * [awaitsResponse] requests stay pending (with a timeout) until a callback event matches
 * [isSameAction]; the others complete as soon as [execute] returns.
 */
abstract class GattRequest(val awaitsResponse: Boolean) {

    /** Set by DeviceController.startRequest when the request waits for a response. */
    lateinit var timeOutRunnable: Runnable

    open val timeoutMillis: Long = 5000L

    /** Starts the operation on the gatt held in holder.third; false when it could not start. */
    abstract fun execute(holder: TaggedHolder): Boolean

    open fun callbackFunction(): Function1<*, *>? = null

    open fun requestType(): Int = 0

    open fun isSameRequest(other: GattRequest): Boolean = false

    open fun isSameAction(action: ActionCallback): Boolean = false

    /** DispatchTask's names for [isSameAction] and [callbackFunction]. */
    fun matches(event: GattEvent): Boolean = isSameAction(event)

    @Suppress("UNCHECKED_CAST")
    val onResponse: (GattEvent) -> Any? get() = callbackFunction() as ((GattEvent) -> Any?)? ?: {}
}
