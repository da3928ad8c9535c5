/*
 * Declares the domain side-tone reads, each a Single, and writes, each a Completable, for gain as
 * a Double and for on/off State.
 */
package com.rentenia.sdk.android.api.sidetone.domain.repository

import com.rentenia.sdk.android.api.sidetone.domain.entity.State

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

interface SideToneDataProvider {
    // Read
    fun getSideToneGain(): C_2<Double>
    fun getSideToneState(): C_2<State>

    // Write
    fun setSideToneGain(gain: Double): b_2
    fun setSideToneState(state: State): b_2
}
