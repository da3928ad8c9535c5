package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Interface for only Ambient Transparency (AT)
 * Gain from 0 (min) to 100 (max)
 */
interface ITransparencyGainDataProvider {
    /***
     * Get Transparency gain value.
     *
     */
    fun getTransparency(): C_2<Transparency>

    /**
     * Takes a [Filter], the same type [transparency] returns, so a value read can be written back.
     */
    fun setTransparency(filter: Filter): b_2
}
