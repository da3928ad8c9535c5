/*
 * Groups stream items into lists. Each item is added to a buffer, and when the boundary predicate
 * accepts an item, the buffer is sent downstream and cleared. Any leftover items are sent on
 * completion. Errors are forwarded only while the observer is neither disposed nor completed, and
 * the isComplete flag is shared by every observer this operator creates.
 */
package com.rentenia.sdk.android.transport.at.utils

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableObserver as a_2

internal class BufferUntil<T : Any>(val boundaryPredicate: Function<T, Boolean>) :
        ObservableOperator<List<T>, T> {

    private var isComplete = false

    override fun apply(observer: Observer<in List<T>>): Observer<in T> {
        return BufferWhileSubscriber(observer)
    }

    inner class BufferWhileSubscriber(private val downstream: Observer<in List<T>>) : a_2<T>() {

        val buffer: MutableList<T> = ArrayList()

        override fun onStart() {
            downstream.onSubscribe(this)
        }

        override fun onComplete() {
            if (buffer.isNotEmpty()) {
                downstream.onNext(buffer)
            }
            downstream.onComplete()
            isComplete = true
        }

        override fun onError(e: Throwable) {
            if (!isDisposed && !isComplete) {
                downstream.onError(e)
            }
        }

        override fun onNext(t: T) {
            // Adding before the check makes the boundary item end its own group: with a predicate
            // of equals zero, items 1, 2, 0, 3 give [1, 2, 0] and then [3] on completion.
            buffer.add(t)
            if (!isDisposed && boundaryPredicate.apply(t)) {
                if (buffer.isNotEmpty()) {
                    downstream.onNext(buffer)
                }
                buffer.clear()
            }
        }
    }

}
