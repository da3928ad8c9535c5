/*
 * Applies events to the current state one at a time, using a registry keyed by the runtime classes
 * of state and event to pick the transition.
 */
package app.events2

import app.reducer.Transition
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The main state machine class
 */
class StateMachine(
    startState: Start,
    private val transitionRegistry: HandlerRegistry,
) {
    private val log by Log
    private val mutex = Mutex()
    private var currentState: State = startState

    private suspend fun runTransition(
        state: State,
        event: TestFlowEvent,
    ): State {
        // Keyed on exact runtime classes, so a subclass of a registered state or event does not
        // match.
        val key = TransitionKey(state::class.java, event::class.java)
        val transition = transitionRegistry.map[key] as? Transition<State, TestFlowEvent>

        log.d("------ ${transition?.let { "Will run transition: ${it.javaClass.simpleName}" } ?: "No matching Transition"}")

        // Without a matching transition, the state stays unchanged.
        return transition
            ?.transition(state, event)
            ?: state
    }

    suspend fun handleTrigger(event: TestFlowEvent) {
        // The lock makes each event see the state left by the previous one.
        mutex.withLock {
            log.d("-----> Handling trigger: $event when in $currentState")
            currentState = runTransition(currentState, event)
            log.d("<----- Handled trigger: $event next state: $currentState")
        }
    }
}
