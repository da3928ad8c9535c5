package com.rentenia.sdk.android.api.audio.feature.domain.volumeControl

import Fu.h_2
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import vu.Completable

/**
 * Both methods ignore steps and return the same h_2.a value.
 */
class VolumeControlApiMockDataSource : VolumeControlApi {
    override fun increaseVolumeBy(steps: Int): Completable = h_2.a

    override fun decreaseVolumeBy(steps: Int): Completable = h_2.a
}
