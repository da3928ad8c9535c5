/*
 * Resumes a suspended ValueEncoder.await: invokeSuspend saves the delivered result, sets the top
 * bit of label and calls await again with null and this object, so await continues from the fields
 * stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle3

import androidx.lifecycle.D_2
import app.util3.ValueEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2

// Holds the suspended state of ValueEncoder.await between resumptions
class SuspendCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var lifecycleOwner: D_2? = null
    var descriptor: y_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ValueEncoder.await(null, this)
    }
}
