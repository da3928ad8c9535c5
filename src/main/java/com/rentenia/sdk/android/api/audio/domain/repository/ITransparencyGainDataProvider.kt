package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import vu.C_2
import vu.b_2

/**
 * Interface for only Ambient Transparency (AT)
 * Gain from 0 (min) to 100 (max)
 */
interface ITransparencyGainDataProvider {
    /***
     * Get Transparency gain value.
     *
     */
    val transparency: C_2<Filter>

    /**
     * Takes a [Filter], the same type [transparency] returns, so a value read can be written back.
     */
    fun setTransparency(filter: Filter): b_2
}
