package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Interface for only ANC client.
 */
interface IAncFilterDataProvider {
    /**
     * Get list of all filers supported by the device.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getSupportedANCFilters(): C_2<List<Int>>
    /***
     * Get current filter, this removes all noices with frequency lower a
     * selected frequency.
     * @return value of the [Filter] object.
     */
    fun getANCFilter(): C_2<FilterState>
    /***
     * Set ANC filter.
     * @param filterState value of the [Filter] object that sets frequency from which
     * all noises below will be removed.
     */
    fun setANCFilter(filterState: FilterState): b_2
}
