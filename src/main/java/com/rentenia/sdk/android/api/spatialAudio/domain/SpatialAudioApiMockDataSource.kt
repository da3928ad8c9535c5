/*
 * Keeps spatial audio info in memory for the mock feature, starting as available with
 * FIXED_TO_HEAD.
 */
package com.rentenia.sdk.android.api.spatialAudio.domain

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class SpatialAudioApiMockDataSource @Inject constructor() : SpatialAudioApi {
    private var spatialInfo = SpatialAudioInfo(
        isAvailable = true,
        audioSourceMode = SpatialAudioSourceMode.FIXED_TO_HEAD
    )

    override fun setMode(mode: SpatialAudioSourceMode): b_2 {
        // The update runs only when the Completable is subscribed, and runs again on each
        // subscription. An unsubscribed result changes nothing.
        return b_2.fromAction {
            spatialInfo = spatialInfo.copy(audioSourceMode = mode)
        }
    }

    /**
     * getInfo and observeInfo capture the value when they are called, not when they are
     * subscribed. observeInfo emits that value once and completes, so later setMode calls never
     * reach existing observers.
     */
    override fun getInfo(): C_2<SpatialAudioInfo> {
        return C_2.just(spatialInfo)
    }

    override fun observeInfo(): p_2<SpatialAudioInfo> {
        return p_2.just(spatialInfo)
    }
}
