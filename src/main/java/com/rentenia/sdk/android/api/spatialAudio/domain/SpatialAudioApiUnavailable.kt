/*
 * Serves spatial audio calls when ApiModule finds no usable feature, which means the feature is
 * null or is neither RPC nor mock.
 */
package com.rentenia.sdk.android.api.spatialAudio.domain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

// Used when the feature is not available: every call reports an error.
class SpatialAudioApiUnavailable @Inject constructor() : SpatialAudioApi {
    override fun setMode(mode: SpatialAudioSourceMode): b_2 {
        // Each call builds a new exception. Nothing is thrown synchronously, and the error reaches
        // subscribers through onError.
        return b_2.error(MsdkServiceUnavailableException())
    }

    override fun getInfo(): C_2<SpatialAudioInfo> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun observeInfo(): p_2<SpatialAudioInfo> {
        // Terminates with the error at once without emitting any info.
        return p_2.error(MsdkServiceUnavailableException())
    }
}
