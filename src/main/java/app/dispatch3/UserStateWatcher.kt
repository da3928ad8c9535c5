package app.dispatch3

import app.device.session.DeviceWorker
import app.state5.AsyncState
import app.state5.ResultUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * The user-state roles (kinds 24, 25 and 26) of the [MultiTypeHolder] grab-bag, on their own: an
 * observer of the signed-in user's state (the AuthSession's user flow, values AsyncState of the
 * user) that tells the data source held by [worker] when its stored data must follow the user,
 * by publishing the state on the worker's events:
 * - kind 24: the user signed out (no user, load finished): the source resets what it keeps;
 * - kind 25: the user changed since the last value (another user, or none): the source reloads;
 * - kind 26: a user is signed in (load finished): the source syncs the user's data.
 * [tag] names the observer in the state flow's logs (the grab-bag's toString for these kinds).
 */
class UserStateWatcher(
    @JvmField val kind: Int,
    private val tag: String,
    @JvmField val worker: DeviceWorker,
) : FlowCollector<Any?> {

    /** The user of the last state seen (kind 25). */
    private var lastUser: Any? = null

    override suspend fun emit(value: Any?) {
        val state = value as AsyncState<*>
        val user = state.value
        val stable = state.loadingState == ResultUnit
        when (kind) {
            24 -> if (user == null && stable) worker.events.emit(state)
            25 -> {
                if (user != lastUser) worker.events.emit(state)
                lastUser = user
            }
            else -> if (user != null && stable) worker.events.emit(state)
        }
    }

    override fun toString(): String = tag
}
