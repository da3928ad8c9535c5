/*
 * Keeps one state value in a MutableStateFlow, runs changes one at a time through update, and
 * forwards every value to each collecting observer. update passes its action an UpdateAction bound
 * to this object, which computes the new state, calls onUpdate and then publishes the new state.
 */
package app.state5

import app.store2.Log
import app.store2.d
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex

class StateObservable(
    initialState: Any?,
    private val tag: String? = null
) {
    private val log by Log
    internal val state: MutableStateFlow<Any?> = MutableStateFlow(initialState)
    var onUpdate: ((Any?) -> Any?)? = null
    private val mutex = Mutex()

    init {
        log("CREATE", "state=${state.value}")
    }

    /**
     * Never returns normally, because collecting a StateFlow ends only by cancellation; a new
     * subscriber first receives the current value.
     */
    suspend fun collectState(observer: DeviceConnector): Nothing {
        state.onSubscription {
            log("SUBSCRIBE", "Observer=$observer")
        }.collect {
            // A failing observer is logged per value and does not stop the collection.
            try {
                log("EMIT", "state=$it, Observer=$observer")
                observer.emit(it)
            } catch (e: Exception) {
                log.e("Error when emitting, value=$it to observer=$observer", e)
            }
        }
    }

    suspend fun <R> update(
        reason: String? = null,
        action: suspend (((Any?) -> Any?) -> Unit) -> R
    ): R {
        // The lock is taken before try, so unlock runs only after a successful lock, and
        // concurrent updates wait their turn.
        mutex.lock()
        try {
            return action(UpdateAction(owner = this, reason = reason))
        } finally {
            mutex.unlock()
        }
    }

    internal fun log(event: String, message: String) {
        log.d("MimiObservable(tag=${tag ?: hashCode()}) $event - $message")
    }
}
