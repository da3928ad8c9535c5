package com.rentenia.sdk.android.api.audio.feature

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function interface.
class Mapper2Adapter(
    private val function: (Any) -> Any?
) : Function<Any, Any?> {

    /**
     * Passes the input through unchanged; the result may be null.
     */
    override fun apply(@NonNull input: Any): Any? = function(input)
}
