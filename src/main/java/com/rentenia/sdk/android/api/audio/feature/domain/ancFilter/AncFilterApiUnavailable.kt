/*
 * Reports the ANC filter API as unavailable: both properties and the setter return error streams,
 * so the MsdkServiceUnavailableException reaches callers through onError on subscription rather
 * than being thrown at the call.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.model.audio.FilterState
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import javax.inject.Inject

/**
 * Every member ignores its input, and setANCFilter fails with MsdkServiceUnavailableException
 * whatever filter is passed.
 */
internal class AncFilterApiUnavailable @Inject constructor() : AncFilterApi {

    /**
     * A new error Single is built on each read of the property.
     */
    override val ANCFilter: C_2<FilterState>
        get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override val supportedANCFilters: C_2<List<Int>>
        get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override fun setANCFilter(filter: FilterState): b_2 = b_2.error(MsdkServiceUnavailableException())

}
