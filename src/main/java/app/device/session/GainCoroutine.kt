package app.device.session

import app.state5.AsyncState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The state update that the session observers hand to their observable's setter (the `set` of
 * StateObservable.update): whatever the state was, it becomes [state]. The session observer
 * (ObserveSessionLambda) builds it inside the flow it collects for, whose [collector] it keeps;
 * the state observer (ObserveStateLambda) passes the state alone.
 */
class GainCoroutine(val collector: FlowCollector<*>?, val state: AsyncState<*>) : (Any?) -> Any? {

    constructor(state: AsyncState<*>) : this(null, state)

    override fun invoke(current: Any?): Any? = state
}
