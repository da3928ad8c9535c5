package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Uses public model Gain and State, not domain entities. stepsCount emits the number of gain steps.
 */
interface SideToneDataSource {
    val gain: C_2<Gain>
    val stepsCount: C_2<Int>
    val state: C_2<State>
    fun setGain(gain: Gain): b_2
    fun setState(state: State): b_2
}
