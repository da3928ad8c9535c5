/*
 * Keeps an enum state machine's current state and moves it only along registered transitions, on
 * the main thread; register transitions with addTransitions before calling transitionTo, and
 * onTransition hears each change made.
 */
package app.interruption

import android.os.Looper
import app.media3.AppHelper
import io.mimi.sdk.core.util.Log

class StateMachine<T : Enum<T>>(
    val initialState: T
) {
    val log by Log

    var currentState: T = this.initialState
    /**
     * Insertion-ordered, so the rejection log lists transitions in registration order.
     */
    internal val allowedTransitions: MutableSet<Transition> = LinkedHashSet()
    internal var onTransition: ((Transition) -> Unit)? = null

    fun addTransitions(spec: TransitionSpec) {
        this.allowedTransitions.add(
            Transition(
                spec.from, spec.to
            )
        )
        // A bidirectional spec also registers the reverse, so A to B adds B to A.
        if (spec.bidirectional) {
            this.allowedTransitions.add(Transition(spec.to, spec.from))
        }
    }

    fun transitionTo(toState: Enum<*>) {
        "Transition to $toState".run {
            // Any other thread throws IllegalAccessException before state is read.
            if (Looper.myLooper() != Looper.getMainLooper()) throw IllegalAccessException(
                "$this not called on main thread."
            )
        }

        // Same-state requests return early, so onTransition never fires for them.
        if (toState == this.currentState) {
            "Skipping $toState while the same as current state".run {
                AppHelper.createLogEntry(this@StateMachine.log.tag, 3, this, null)
            }
            return
        }

        val transition = Transition(this.currentState, toState)
        "Request transition from $currentState to $toState".run {
            AppHelper.createLogEntry(this@StateMachine.log.tag, 3, this, null)
        }

        // Unregistered moves are logged and leave the state unchanged.
        if (!this.allowedTransitions.contains(transition)) {
            "Can't perform $transition, available: ${this.allowedTransitions}.".run {
                AppHelper.createLogEntry(this@StateMachine.log.tag, 5, this, null)
            }
            return
        }

        @Suppress("UNCHECKED_CAST")
        this.currentState = toState as T

        "Changed to state: $currentState".run {
            AppHelper.createLogEntry(this@StateMachine.log.tag, 3, this, null)
        }
        // Runs after currentState is updated, so the callback sees the new state.
        onTransition?.invoke(transition)
    }

    /** The registered transitions ([allowedTransitions]), as the tone-noise step clears them on reset. */
    internal val history: MutableSet<Transition>
        get() = allowedTransitions
}
