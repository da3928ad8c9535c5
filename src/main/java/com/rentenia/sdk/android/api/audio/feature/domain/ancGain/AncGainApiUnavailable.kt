package com.rentenia.sdk.android.api.audio.feature.domain.ancGain

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import errors.UnavailableCompletable
import javax.inject.Inject
import vu.C_2
import vu.b_2

class AncGainApiUnavailable @Inject constructor() : AncGainApi {
    /**
     * Both calls return sources that report the feature as unavailable.
     */
    override fun getANCGain(): C_2<Filter> = a_2.c(null, null, 3, null)

    override fun setANCGain(filter: Filter): b_2 = UnavailableCompletable.create(null, null, 3, null)
}
