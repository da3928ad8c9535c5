package app.reducer

import app.events2.State

/**
 * One transition of app.events2.StateMachine: from [S] on trigger [E] to the next state (null
 * keeps the current one).
 */
interface Transition<S, E> {
    suspend fun transition(state: S, event: E): State?
}
