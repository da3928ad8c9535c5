package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * level is nullable, so implementations must accept a call without a level.
 */
interface AncApi {
    /**
     * Getting current ANC state
     */
    fun getANCState(): C_2<State>

    /**
     * Set new ANC state with specific level
     * @param state - new ANC state
     * @param level - level to change
     */
    fun setANCState(state: State, level: Int?): b_2
}
