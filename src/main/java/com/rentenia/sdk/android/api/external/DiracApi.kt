/*
 * Deprecated on/off control that reads a State through a Single and writes one through a
 * Completable.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

@Deprecated(message = "The API is no longer supported")
interface DiracApi {
    fun getState(): C_2<State>
    fun setState(state: State): b_2
}
