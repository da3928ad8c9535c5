/*
 * Emits the stored previous value, turning the NO_VALUE sentinel into null, then clears the
 * reference; a second call therefore emits null.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

import app.core2.FlowUtils
import kotlin.jvm.internal.Ref

class EmitPreviousLambda(
    val collector: FlowCollector<Any?>,
    val previous: Ref.ObjectRef<Any?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val value = previous.element
        val emittedValue = if (value === FlowUtils.NO_VALUE) null else value

        collector.emit(emittedValue)
        previous.element = null
    }
}
