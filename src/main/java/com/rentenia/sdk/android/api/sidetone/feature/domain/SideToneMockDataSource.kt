/*
 * An in-memory side tone source whose fields start as OFF and a default Gain. It returns whatever
 * was last set, and it always reports 5 steps.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SideToneMockDataSource @Inject constructor() : SideToneDataSource {

    private var sideToneState: State = State.OFF
    private var sideToneGain: Gain = Gain()

    override val gain: Single<Gain>
        get() = Single.just(sideToneGain)

    override val state: Single<State>
        get() = Single.just(sideToneState)

    override val stepsCount: Single<Int>
        get() = Single.just(5)

    override fun setGain(gain: Gain): Completable {
        // fromAction runs the assignment only on subscription. Calling setGain without subscribing
        // leaves sideToneGain unchanged.
        return Completable.complete().andThen(io.reactivex.rxjava3.core.Completable.fromAction { sideToneGain = gain })
    }

    override fun setState(state: State): Completable {
        return Completable.complete().andThen(io.reactivex.rxjava3.core.Completable.fromAction { sideToneState = state })
    }

}
