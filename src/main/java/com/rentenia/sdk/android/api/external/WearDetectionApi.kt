package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface WearDetectionApi {

    /**
     * The wear state, like the detection and auto-play toggles, uses the common State.
     */
    fun getWearState(): Single<State>

    fun getWearDetectionState(): Single<State>

    fun setWearDetectionState(state: State): Completable

    fun getWearAutoPlayState(): Single<State>

    fun setWearAutoPlayState(state: State): Completable
}
