package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Reading supportedANCFilters is declared to throw MsdkServiceUnavailableException, so Java
 * callers must handle it.
 */
interface AncFilterApi {
    /**
     * Getting current ANC filter
     */
    val ANCFilter: C_2<FilterState>

    /**
     * Set ANC filter
     * @param filter - new filter state
     */
    fun setANCFilter(filter: FilterState): b_2

    /**
     * Return supported ANC filters
     */
    @get:Throws(MsdkServiceUnavailableException::class)
    val supportedANCFilters: C_2<List<Int>>
}
