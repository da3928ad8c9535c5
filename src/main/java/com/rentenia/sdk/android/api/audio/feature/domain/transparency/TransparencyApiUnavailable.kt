package com.rentenia.sdk.android.api.audio.feature.domain.transparency

import A.v_2
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.C_2
import vu.b_2

/**
 * Every method ignores its arguments. State and preset are never read, and each call returns the
 * same fixed result.
 */
internal class TransparencyApiUnavailable @Inject constructor() : TransparencyApi {

    // Both optional arguments are left at their defaults (mask 3)
    override fun getTransparencyState(): C_2<State> {
        return a_2.c(null, null, 3, null)
    }

    override fun setTransparencyState(state: State, preset: Int?): b_2 {
        return v_2.f(null, null, 3, null)
    }

    override fun getSupportedTransparencyFilters(): C_2<List<Int>> {
        return a_2.c(null, null, 3, null)
    }
}
