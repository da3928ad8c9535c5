package com.rentenia.sdk.android.api.audio.feature.domain.anc

import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.model.common.State

import javax.inject.Inject

import unavailable.UnavailableResults

import vu.C_2
import vu.b_2

class AncApiUnavailable @Inject constructor() : AncApi {

    override fun getANCState(): C_2<State> {
        return ai.onnxruntime.a_2.c(null, null, 3, null)
    }

    override fun setANCState(state: State, ancPreset: Int?): b_2 {
        return UnavailableResults.unavailableCompletable(null, null, 3, null)
    }
}
