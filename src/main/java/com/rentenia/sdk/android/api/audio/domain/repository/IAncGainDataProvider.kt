package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Interface for only ANC client.
 * Gain from 0 (min) to 100 (max)
 */
interface IAncGainDataProvider {
    /**
     * Get ANC gain value. Min = 0, max = [Filter.maxValue]
     */
    fun getANCGain(): C_2<Filter>
    /**
     * Set ANC gain value.
     * @param filter the [Filter] object.
     * Throws NumberFormatException if filter.value is not valid.
     */
    fun setANCGain(filter: Filter): b_2
}
