package app.dispatch3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Two collaborators under one name: the dependency-injected form keeps the objects it is built
 * from; the collector form (kind, first, second) forwards what it collects to the second when that
 * collects values itself.
 */
open class Dispatcher(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : FlowCollector<Any?> {

    constructor(primary: Any?, secondary: Any?) : this(-1, primary, secondary)

    /** The last value collected or dispatched. */
    @JvmField
    var latest: Any? = null

    override suspend fun emit(value: Any?) {
        latest = value
        @Suppress("UNCHECKED_CAST")
        (secondary as? FlowCollector<Any?>)?.emit(value)
    }

    /** Runs the first collaborator when it is a callback of one argument, with the value. */
    fun dispatch(value: Any?) {
        latest = value
        @Suppress("UNCHECKED_CAST")
        (primary as? (Any?) -> Any?)?.invoke(value)
    }
}
