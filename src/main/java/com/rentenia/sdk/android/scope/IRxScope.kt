package com.rentenia.sdk.android.scope

import Pw.j_2
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Bridges coroutines and flows to Rx types.
 */
interface IRxScope {
  fun <T> flowToObservable(flowDescription: j_2<T>): p_2<T>
  fun <T> runCoroutineToSingle(block: suspend () -> T): C_2<T>
  fun runCoroutineToCompletable(block: suspend () -> Unit): b_2
}
