package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State

import vu.C_2
import vu.b_2

/**
 * Uses public model Gain and State, not domain entities. stepsCount may emit null.
 */
internal interface SideToneDataSource {
    val gain: C_2<Gain>
    val stepsCount: C_2<Int?>
    val state: C_2<State>
    fun setGain(gain: Gain): b_2
    fun setState(state: State): b_2
}
