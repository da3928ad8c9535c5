package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Interface for only ANC client.
 */
interface IAncDataProvider {
    /***
     * Get current ANC state.
     * @return value of [State] enum.
     */
    fun getANCState(): C_2<State>
    /***
     * Set ANC state.
     * @param state value of [State] enum.
     * @param duration ANC state duration after which the state will be
     * restored to OFF. After 60 minutes OFF state will be kept.
     */
    fun setANCState(state: State, duration : Int? = null): b_2
}
