/*
 * Flow that forwards upstream values but skips any the predicate judges equivalent to the last
 * value forwarded; OperatorCollector with kind 0 does the filtering.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow as ConnectionFlow
import kotlinx.coroutines.flow.FlowCollector

import app.core2.FlowUtils
import kotlin.jvm.internal.Ref

class DistinctFlow(
    @JvmField val upstream: ConnectionFlow<Any?>,
    @JvmField val predicate: (Any?, Any?) -> Boolean
) : ConnectionFlow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new holder on each collect keeps separate collections from sharing state, and NO_VALUE
        // lets each one's first value through.
        val holder = Ref.ObjectRef<Any?>().apply { element = FlowUtils.NO_VALUE }

        upstream.collect(
            OperatorCollector(
                kind = 0,
                downstream = collector,
                source = this,
                state = holder
            )
        )
    }
}
