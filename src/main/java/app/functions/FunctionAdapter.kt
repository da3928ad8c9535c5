package app.functions

import io.reactivex.rxjava3.functions.Function

/**
 * A Kotlin function handed to an Rx chain as its mapper (the dashboard builds it with [kind] 7
 * around its earbuds-status mapping).
 */
class FunctionAdapter<T : Any, R : Any>(private val target: (T) -> R, val kind: Int) : Function<T, R> {
    override fun apply(value: T): R = target(value)
}
