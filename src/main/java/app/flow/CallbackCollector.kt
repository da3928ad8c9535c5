package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value, as a [T], to [block]; when [filter] is given, only the values it accepts.
 */
class CallbackCollector<T>(
    private val filter: ((T) -> Boolean)?,
    private val block: (T) -> Unit,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val item = value as T
        if (filter == null || filter.invoke(item)) block(item)
    }
}
