/*
 * Declares reactive access to wear settings: setters return a Completable, and the three readings
 * are each a Single yielding one State.
 */
package com.rentenia.sdk.android.wear.domain

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

interface IWearDetectionDataProvider {
    fun setWearDetectionState(state: State): b_2
    fun setWearAutoPlayState(state: State): b_2

    val wearState: C_2<State>
    val wearDetectionState: C_2<State>
    val wearAutoPlayState: C_2<State>
}
