/*
 * Runs one step of a test-flow state machine: from the current state and an event, most handlers
 * build a Capability, queue an effect or Idle on the engine, and return either a new Available
 * state or RetryEvent. Each handler instance performs exactly one transition, chosen by kind.
 * Kinds 0 to 3 update an existing Available state, and kinds 4 to 6 start from a fresh Capability.
 */
package app.reducer

import app.events2.Available
import app.events2.Capability
import app.events2.Effect
import app.events2.Idle
import app.events2.RecommendationProcessor
import app.events2.RetryEvent
import app.events2.TestFlowEvent
import app.events2.Transition
import app.events2.UserTestResultsChanged
import app.events2.UserYearOfBirthChanged
import app.events2.ActiveGroupChanged
import app.bridge.mapping.ActionCallback
import app.bridge.mapping.GroupStatus
import app.bridge.mapping.MgrListenerAdapter
import app.bridge.mapping.ProgressCallback
import app.bridge.mapping.TestStatus

internal class TransitionHandler(val engine: RecommendationProcessor, val kind: Int) : app.reducer.Transition<Transition, TestFlowEvent> {

    // kind selects which transition this handler performs
    override suspend fun transition(state: Transition, event: TestFlowEvent): Transition? {
        // The casts assume the caller pairs each kind with the matching state and event types, or
        // ClassCastException is thrown; any kind outside 0..5 goes to handleCancel.
        return when (kind) {
            0 -> handleRequest(state as Available, event as ActiveGroupChanged)
            1 -> handleEffect(state as Available)
            2 -> handleEvent(state as Available, event as UserTestResultsChanged)
            3 -> handleAction(state as Available, event as UserYearOfBirthChanged)
            4 -> handleStart(event as ActiveGroupChanged)
            5 -> handleStop(event as UserTestResultsChanged)
            else -> handleCancel(event as UserYearOfBirthChanged)
        } as Transition?
    }

    suspend fun handleRequest(currentState: Available, event: ActiveGroupChanged): Any? {

        // Only isFlushed changes here, set when the status is any GroupStatus; the other flags
        // carry over from the current capability.
        val newRequestCapability = currentState.capability.copy(isFlushed = event.status is GroupStatus)
        val nextState = Available(newRequestCapability)
        // isEnabled is judged on the combined capability, so an earlier flag can keep the state
        // enabled even when this event clears isFlushed.
        if (newRequestCapability.isEnabled()) {
            engine.enqueue(Effect.REFRESH)
            return nextState
        } else {
            // When disabled, Idle is queued and RetryEvent is returned, so the updated capability
            // is dropped.
            engine.enqueue(Idle)
            return RetryEvent
        }
    }

    suspend fun handleEvent(
        currentState: Available,
        event: UserTestResultsChanged
    ): Any? {

        val newRequestCapability = currentState.capability.copy(isAcknowledged = event.status is TestStatus)
        val nextState = Available(newRequestCapability)
        // Even with an enabled capability, a status that is an MgrListenerAdapter takes the Idle
        // and RetryEvent path.
        if (newRequestCapability.isEnabled() && event.status !is MgrListenerAdapter) {
            engine.enqueue(Effect.REFRESH)
            return nextState
        } else {
            engine.enqueue(Idle)
            return RetryEvent
        }
    }

    suspend fun handleAction(
        currentState: Available,
        event: UserYearOfBirthChanged
    ): Any? {

        // A RESET status also clears isAcknowledged and isFlushed, so one event can disable
        // everything; any other status keeps them, while isDeclinable is always recomputed.
        val newRequestCapability = currentState.capability.copy(
            isDeclinable = event.status is ProgressCallback,
            isAcknowledged = if (event.status == ActionCallback.RESET) false else currentState.capability.isAcknowledged,
            isFlushed = if (event.status == ActionCallback.RESET) false else currentState.capability.isFlushed
        )
        val nextState = Available(newRequestCapability)
        if (newRequestCapability.isEnabled()) {
            engine.enqueue(Effect.REFRESH)
            return nextState
        } else {
            engine.enqueue(Idle)
            return RetryEvent
        }
    }

    /**
     * Queues a refresh unconditionally and returns the state unchanged; the event is not read.
     */
    suspend fun handleEffect(capability: Available): Any {
        engine.enqueue(Effect.REFRESH)
        return capability
    }

    suspend fun handleStart(
        event: ActiveGroupChanged
    ): Any {

        // A fresh Capability drops earlier flags: only the third positional flag can be true, and
        // only for GroupStatus.ACTIVE, not for any GroupStatus as in handleRequest.
        val newRequestCapability = Capability(false, false, event.status == GroupStatus.ACTIVE)
        val nextState = Available(newRequestCapability)
        if (newRequestCapability.isEnabled()) {
            // START is queued here instead of REFRESH, and the disabled branch returns RetryEvent
            // without queuing Idle.
            engine.enqueue(Effect.START)
            return nextState
        } else {
            return RetryEvent
        }
    }

    suspend fun handleStop(
        event: UserTestResultsChanged
    ): Any {

        // Only the second positional flag is set, true when the status is a TestStatus.
        val newRequestCapability = Capability(false, event.status is TestStatus, false)
        val nextState = Available(newRequestCapability)
        if (newRequestCapability.isEnabled()) {
            engine.enqueue(Effect.START)
            return nextState
        } else {
            return RetryEvent
        }
    }

    suspend fun handleCancel(
        event: UserYearOfBirthChanged
    ): Any {

        // Only the first positional flag is set, true when the status is a ProgressCallback.
        val newRequestCapability = Capability(event.status is ProgressCallback, false, false)
        val nextState = Available(newRequestCapability)
        if (newRequestCapability.isEnabled()) {
            engine.enqueue(Effect.START)
            return nextState
        } else {
            return RetryEvent
        }
    }
}
