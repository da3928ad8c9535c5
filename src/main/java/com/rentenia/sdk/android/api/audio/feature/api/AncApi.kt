package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.common.State
import vu.C_2
import vu.b_2

/**
 * level is nullable, so implementations must accept a call without a level.
 */
interface AncApi {
    /**
     * Getting current ANC state
     */
    val ANCState: C_2<*>

    /**
     * Set new ANC state with specific level
     * @param state - new ANC state
     * @param level - level to change
     */
    fun setANCState(state: State, level: Int?): b_2
}
