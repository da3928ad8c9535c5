package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.Filter
import vu.C_2
import vu.b_2

/**
 * Gain is set by passing a Filter object, not a plain number.
 */
interface AncGainApi {
    /**
     * Getting current ANC gain
     */
    val ANCGain: C_2<*>

    /**
     * Set ANC gain
     * @param gain - Filter object
     */
    fun setANCGain(gain: Filter): b_2
}
