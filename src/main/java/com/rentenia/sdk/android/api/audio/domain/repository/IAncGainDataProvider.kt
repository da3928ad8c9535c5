package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import vu.C_2
import vu.b_2

/**
 * Interface for only ANC client.
 * Gain from 0 (min) to 100 (max)
 */
interface IAncGainDataProvider {
    /**
     * Get ANC gain value. Min = 0, max = [Filter.maxValue]
     */
    val ANCGain: C_2<Filter>
    /**
     * Set ANC gain value.
     * @param filter the [Filter] object.
     * Throws NumberFormatException if filter.value is not valid.
     */
    fun setANCGain(filter: Filter): b_2
}
