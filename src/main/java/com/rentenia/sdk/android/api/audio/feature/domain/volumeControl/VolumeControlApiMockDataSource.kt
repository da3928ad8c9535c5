package com.rentenia.sdk.android.api.audio.feature.domain.volumeControl

import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import io.reactivex.rxjava3.core.Completable

/**
 * Both methods ignore steps and return the same Completable.complete() value.
 */
class VolumeControlApiMockDataSource : VolumeControlApi {
    override fun increaseVolumeBy(steps: Int): Completable = Completable.complete()

    override fun decreaseVolumeBy(steps: Int): Completable = Completable.complete()
}
