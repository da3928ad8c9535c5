/*
 * Both volume methods ignore steps and return the Completable from an identical LogBuilder.failure
 * call, so increase and decrease behave the same way whatever the step count.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.volumeControl

import app.dispatch.LogBuilder
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Default volume control implementation returns unavailable feature responses
 * */
class VolumeControlApiUnavailable @Inject constructor() : VolumeControlApi {
    override fun increaseVolumeBy(steps: Int): Completable = LogBuilder.failure(null, null, 3, null)

    override fun decreaseVolumeBy(steps: Int): Completable = LogBuilder.failure(null, null, 3, null)
}
