package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import vu.C_2
import vu.b_2

/**
 * Interface for only ANC client.
 */
interface IAncFilterDataProvider {
    /**
     * Get list of all filers supported by the device.
     */
    @get:Throws(MsdkServiceUnavailableException::class)
    val supportedANCFilters: C_2<List<FilterState>>
    /***
     * Get current filter, this removes all noices with frequency lower a
     * selected frequency.
     * @return value of the [Filter] object.
     */
    val ANCFilter: C_2<Filter>
    /***
     * Set ANC filter.
     * @param filterState value of the [Filter] object that sets frequency from which
     * all noises below will be removed.
     */
    fun setANCFilter(filterState: FilterState): b_2
}
