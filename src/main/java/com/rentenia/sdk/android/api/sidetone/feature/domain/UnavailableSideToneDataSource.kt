package com.rentenia.sdk.android.api.sidetone.feature.domain

import ai.onnxruntime.a_2
import app.dispatch.LogBuilder
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Every member gives the same result whatever the input.
 */
class UnavailableSideToneDataSource @Inject constructor() : SideToneDataSource {

    override val gain: Single<Gain>
        get() = a_2.c(null, null, 3, null)

    override val state: Single<State>
        get() = a_2
                .c(null, null, 3, null)

    override val stepsCount: Single<Int>
        get() = a_2
                .c(null, null, 3, null)

    /**
     * Both setters ignore their argument and return the same Completable.
     */
    override fun setGain(gain: Gain): Completable =
            LogBuilder.createUnavailableCompletable()

    override fun setState(state: State): Completable =
            LogBuilder.createUnavailableCompletable()

}
