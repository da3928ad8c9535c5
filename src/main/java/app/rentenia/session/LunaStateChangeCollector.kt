package app.rentenia.session

import app.assistant3.LunaState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import luna.LunaStateObserver

/**
 * The Luna-state role (kind 18) of the [FlowCollectorAdapter] grab-bag, split out for its
 * continuation frame (app/luna2/EmitContinuation): reports each change of the assistant's state to
 * [observer], keeping the last state seen in [previous].
 */
class LunaStateChangeCollector(
    private val previous: Ref.ObjectRef<LunaState?>,
    private val observer: LunaStateObserver,
) : FlowCollector<LunaState> {

    override suspend fun emit(value: LunaState) {
        distinctUntilChanged(value)
    }

    /** Reports a state change to the observer when a previous, different state was seen. */
    suspend fun distinctUntilChanged(value: LunaState) {
        val last = previous.element
        // The first value is only stored and reports nothing. Repeats of the same state report
        // nothing either, but the stored value is updated on every call.
        if (last != null && last != value) {
            observer.onStateChanged(last, value)
        }
        previous.element = value
    }
}
