package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Gain is set by passing a Filter object, not a plain number.
 */
interface TransparencyGainApi {
    /**
     * Getting current transparency state and gain
     */
    fun getTransparencyGain(): Single<Transparency>

    /**
     * Set transparency gain
     * @param filter - Filter object carrying the gain
     */
    fun setTransparencyGain(filter: Filter): Completable
}
