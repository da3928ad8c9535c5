package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.Completable
import io.reactivex.Single

interface WearDetectionApi {

    /**
     * WearState is its own type, while the detection and auto-play toggles use the common State.
     */
    fun getWearState(): Single<WearState>

    fun getWearDetectionState(): Single<State>

    fun setWearDetectionState(state: State): Completable

    fun getWearAutoPlayState(): Single<State>

    fun setWearAutoPlayState(state: State): Completable
}
