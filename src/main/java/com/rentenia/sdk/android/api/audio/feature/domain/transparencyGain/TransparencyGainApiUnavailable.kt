package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import A.v_2
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import javax.inject.Inject
import vu.C_2
import vu.b_2

/**
 * Both methods ignore their input and return fixed results, just as TransparencyApiUnavailable
 * does.
 */
internal class TransparencyGainApiUnavailable @Inject constructor() : TransparencyGainApi {
    // Both optional arguments are left at their defaults (mask 3)
    override fun setTransparencyGain(filter: Filter): b_2 {
        return v_2.f(null, null, 3, null)
    }

    override fun getTransparencyGain(): C_2<Transparency> {
        return a_2.c(null, null, 3, null)
    }
}
