package com.rentenia.sdk.android.api.spatialAudio.domain

import Fu.h_2

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

import javax.inject.Inject

import vu.C_2
import vu.b_2
import vu.p_2

class SpatialAudioApiMockDataSource @Inject constructor() : SpatialAudioApi {
    /**
     * Starts as supported and fixed to head; only setMode replaces it.
     */
    private var spatialInfo = SpatialAudioInfo(
        isSupported = true,
        mode = SpatialAudioSourceMode.FIXED_TO_HEAD
    )

    override fun setMode(mode: SpatialAudioSourceMode): b_2 {
        return h_2.a.f {
            spatialInfo = spatialInfo.copy(mode = mode)
        }
    }

    /**
     * Reads spatialInfo when getInfo is called; setMode swaps in a new copy, so a value already
     * returned keeps the old mode.
     */
    override fun getInfo(): C_2<SpatialAudioInfo> {
        return C_2.d(spatialInfo)
    }

    override fun observeInfo(): p_2<SpatialAudioInfo> {
        return p_2.just(spatialInfo)
    }
}
