package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.Filter
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Gain is set by passing a Filter object, not a plain number.
 */
interface AncGainApi {
    /**
     * Getting current ANC gain
     */
    fun getANCGain(): C_2<Filter>

    /**
     * Set ANC gain
     * @param gain - Filter object
     */
    fun setANCGain(gain: Filter): b_2
}
