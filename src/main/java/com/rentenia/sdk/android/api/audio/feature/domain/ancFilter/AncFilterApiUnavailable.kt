package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.model.audio.FilterState
import unavailable.unavailableCompletable
import vu.C_2
import vu.b_2
import javax.inject.Inject

/**
 * Every member ignores its input, and setANCFilter returns unavailableCompletable() whatever
 * filter is passed.
 */
internal class AncFilterApiUnavailable @Inject constructor() : AncFilterApi {

    override val ANCFilter: C_2<FilterState>
        get() = a_2.c(null, null, 3, null)

    override val supportedANCFilters: C_2<List<Int>>
        get() = a_2.c(null, null, 3, null)

    override fun setANCFilter(filter: FilterState): b_2 = unavailableCompletable()

}
