package app.events2

/**
 * A state of the recommendation state machine.
 */
abstract class State

/** The name the transition handlers give the state they receive. */
typealias Transition = State

/** The state before processing has been started. */
object StartEvent : State() {
    override fun toString(): String = "StartEvent"
}

/** The state after a trigger left processing unavailable; a later trigger may retry. */
object RetryEvent : State() {
    override fun toString(): String = "RetryEvent"
}
