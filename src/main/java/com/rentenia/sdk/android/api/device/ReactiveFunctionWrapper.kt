/*
 * Adapts a Kotlin lambda to RxJava's Function by forwarding each item to it.
 */
package com.rentenia.sdk.android.api.device

import io.reactivex.rxjava3.functions.Function

class ReactiveFunctionWrapper(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(item: Any): Any = function(item)
}
