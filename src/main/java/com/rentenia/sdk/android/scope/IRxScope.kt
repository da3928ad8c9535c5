/*
 * Declares the conversions implementations provide so suspend and Flow-based code can be consumed
 * as RxJava streams, with element types limited to non-null Any.
 */
package com.rentenia.sdk.android.scope

import kotlinx.coroutines.flow.Flow as j_2
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Bridges coroutines and flows to Rx types.
 */
interface IRxScope {
  fun <T : Any> flowToObservable(flow: j_2<T>): p_2<T>
  /**
   * The block may return null while the Single holds non-null T; handling null is up to the
   * implementation.
   */
  fun <T : Any> runCoroutineToSingle(block: suspend () -> T?): C_2<T>
  fun runCoroutineToCompletable(block: suspend () -> Unit): b_2
}
