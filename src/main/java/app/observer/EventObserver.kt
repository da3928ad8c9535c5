package app.observer

import androidx.lifecycle.Observer
import app.flow2.FlowEvent
import flow2.FlowEventLog

/**
 * LiveData observer of one-shot events. Kind 4 takes the flow requests of FlowEventDispatcher: each
 * request reaches [handler] once, a request already handled is skipped.
 */
class EventObserver(val handler: (FlowEvent) -> Unit, val kind: Int) : Observer<FlowEventLog> {

    override fun onChanged(value: FlowEventLog) {
        value.consume()?.let(handler)
    }
}
