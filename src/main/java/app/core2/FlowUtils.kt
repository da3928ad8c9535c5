package app.core2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Helpers of the app's own flow operators (app.flow2). */
object FlowUtils {

    /** Marks "no value yet" in an operator's state; never emitted. */
    @JvmField
    val NO_VALUE: Any = object : Any() {
        override fun toString(): String = "NO_VALUE"
    }

    /**
     * Emits [value] to [downstream] in [context] (the context the operator's producer runs in);
     * [threadState] is the context's captured thread-context state, which withContext restores
     * itself.
     */
    @JvmStatic
    suspend fun emitInContext(
        context: CoroutineContext,
        value: Any?,
        threadState: Any?,
        downstream: NullSafeCollector,
    ) {
        withContext(context) { downstream.emit(value) }
    }
}

/** Collects a flow for its side effects only: every value is dropped. */
object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}

/** Passes each value on to [downstream]; [owner] names the operator it serves (may be null). */
class NullSafeCollector(
    private val downstream: FlowCollector<Any?>,
    private val owner: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
