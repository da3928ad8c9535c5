package com.rentenia.sdk.android.api.bass.feature.domain

import A.v_2
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import vu.C_2
import vu.b_2
import vu.p_2
import javax.inject.Inject

/**
 * Every member returns the same fixed call with identical arguments. Setters ignore their input,
 * so no caller value changes the result.
 */
class BassApiUnavailable @Inject constructor() : BassApi {

    override val bassState: C_2<State>
        get() = a_2.c(null, null, 3, null)

    override val bassLevel: C_2<Int>
        @Deprecated("Please use getBassPercent() instead")
        get() = a_2.c(null, null, 3, null)

    override val bassPercent: C_2<Int>
        get() = a_2.c(null, null, 3, null)

    /**
     * Unlike the getters, this also passes a message string.
     */
    override fun observeBass(): p_2<BassState> = a_2.s(null, null, 3, null, "error(...)")

    override fun setBassState(state: State): b_2 {
        return v_2.f(null, null, 3, null)
    }

    @Deprecated("Please use setBassPercent() instead")
    override fun setBassLevel(bassLevel: Int): b_2 {
        return v_2.f(null, null, 3, null)
    }

    override fun setBassPercent(bassPercent: Int): b_2 {
        return v_2.f(null, null, 3, null)
    }
}
