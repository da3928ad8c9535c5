/*
 * Turns side tone on or off with the common State and sets or reads its level as a Gain; reads are
 * Single and writes are Completable.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SideToneApi {

    fun getState(): Single<State>

    fun setState(state: State): Completable

    fun setGain(value: Gain): Completable

    fun getGain(): Single<Gain>
}
