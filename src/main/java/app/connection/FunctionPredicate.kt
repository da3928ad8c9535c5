package app.connection

import io.reactivex.rxjava3.functions.Predicate

/**
 * A Kotlin function as an RxJava [Predicate]: the test() role of the R8-merged DelegatingFunction
 * (its mode 10 casts the target's result to Boolean), which ConnectionWaitFunction builds as
 * `DelegatingFunction(check, 10)` for its filter.
 */
class FunctionPredicate<T : Any>(
    private val target: (T) -> Boolean,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : Predicate<T> {
    override fun test(value: T): Boolean = target(value)
}
