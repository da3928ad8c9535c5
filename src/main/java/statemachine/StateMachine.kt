package statemachine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A move of a [StateMachine] from [from] to [to], and back as well when [bidirectional]. */
data class Transition(val from: Any?, val to: Any?, val bidirectional: Boolean)

/** A change of a [StateMachine]'s state. */
data class StateChange<T>(val oldState: T, val newState: T)

/**
 * A state machine that moves only along the [transitions] added to it; each change is handed, in
 * order, to [onTransition] on the main thread (TestCompletedPresenter's submission states).
 */
class StateMachine<T : Enum<T>>(val initialState: T) {

    var currentState: T = initialState

    /** The added moves (a bidirectional one stands for both directions). */
    val transitions: MutableList<Transition> = mutableListOf()

    var onTransition: (suspend (StateChange<T>) -> Unit)? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val lock = Mutex()

    fun addTransition(transition: Transition) {
        transitions.add(transition)
    }

    private fun allows(from: T, to: T): Boolean = transitions.any {
        (it.from == from && it.to == to) || (it.bidirectional && it.from == to && it.to == from)
    }

    /** Moves to [state] when a transition allows it; other requests are dropped. */
    fun transitionTo(state: T) {
        val from = currentState
        if (state == from || !allows(from, state)) return
        currentState = state
        val listener = onTransition ?: return
        val change = StateChange(from, state)
        scope.launch { lock.withLock { listener(change) } }
    }
}
