/*
 * Declares reactive bass operations: one-shot Single reads of the state, level and percent,
 * Completable writes of each, and an Observable stream of combined BassState updates. The aliases
 * C_2, b_2 and p_2 stand for Single, Completable and Observable.
 */
package com.rentenia.sdk.android.api.bass.domain.repository

import com.rentenia.sdk.android.api.bass.domain.entity.BassState
import com.rentenia.sdk.android.api.bass.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface BassDataProvider<T> {

    fun getBassState(): C_2<State>

    fun setBassState(state: State): b_2

    fun getBassLevel(): C_2<Int>

    fun setBassLevel(level: Int): b_2

    fun getBassPercent(): C_2<Int>

    fun setBassPercent(level: Int): b_2

    fun observeBass(): p_2<BassState>
}
