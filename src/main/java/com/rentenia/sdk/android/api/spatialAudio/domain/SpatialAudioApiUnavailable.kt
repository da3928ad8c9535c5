package com.rentenia.sdk.android.api.spatialAudio.domain

import app.dispatch.LogBuilder

import ai.onnxruntime.a_2

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

import javax.inject.Inject

import vu.C_2
import vu.b_2
import vu.p_2

// Used when the feature is not available: every call reports an error.
class SpatialAudioApiUnavailable @Inject constructor() : SpatialAudioApi {
    /**
     * The requested mode is not read, and this class holds no state to change.
     */
    override fun setMode(mode: SpatialAudioSourceMode): b_2 {
        return LogBuilder.errorCompletable(null, null, 3, null)
    }

    override fun getInfo(): C_2<SpatialAudioInfo> {
        return a_2.c(null, null, 3, null)
    }

    override fun observeInfo(): p_2<SpatialAudioInfo> {
        return a_2.s(null, null, 3, null, "error(...)")
    }
}
