package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.State
import vu.C_2
import vu.b_2

/**
 * Interface for only ANC client.
 */
interface IAncDataProvider {
    /***
     * Get current ANC state.
     * @return value of [State] enum.
     */
    val ANCState: C_2<State>
    /***
     * Set ANC state.
     * @param state value of [State] enum.
     * @param duration ANC state duration after which the state will be
     * restored to OFF. After 60 minutes OFF state will be kept.
     */
    fun setANCState(state: State, duration : Int? = null): b_2
}
