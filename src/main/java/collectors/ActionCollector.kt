package collectors

import app.flow.TransformedFlow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [flow]'s user states: each goes to the flow's transform, whose dialog runs [action]. */
class ActionCollector(private val flow: TransformedFlow, private val action: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flow.transform.apply(value, action)
    }
}
