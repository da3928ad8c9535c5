/*
 * Adapts a three- or two-argument suspend transform into a function of a collector and an argument
 * array. Arity 0 passes values 0 to 2, arity 1 passes values 0 and 1, and the transform's result
 * is emitted to the collector. The array must hold at least that many entries, and any extra
 * entries are ignored.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

class TransformContinuation private constructor(
    @JvmField val arity: Int,
    @JvmField val function: Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    constructor(function: suspend (Any?, Any?, Any?) -> Any?) : this(0, function)

    constructor(function: suspend (Any?, Any?) -> Any?) : this(1, function)

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        // The arity is fixed by which public constructor was used, e.g. arity 1 with (a, b) -> a +
        // b over [2, 3] emits 5.
        val transformedResult = if (arity == 0) {
            @Suppress("UNCHECKED_CAST")
            val quadFunction = function as suspend (Any?, Any?, Any?) -> Any?
            quadFunction.invoke(
                values[0],
                values[1],
                values[2]
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val triFunction = function as suspend (Any?, Any?) -> Any?
            triFunction.invoke(
                values[0],
                values[1]
            )
        }

        collector.emit(transformedResult)
    }
}
