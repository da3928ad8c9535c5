/*
 * Forwards volume step requests unchanged to IVolumeControlDataProvider and returns whatever it
 * produces, with no mapping or checks on steps.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.volumeControl

import com.rentenia.sdk.android.api.audio.domain.repository.IVolumeControlDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import com.rentenia.sdk.android.exceptions.MsdkException

internal class VolumeControlDataSource(
    private val dataProvider: IVolumeControlDataProvider
) : VolumeControlApi {
    @Throws(MsdkException::class)
    override fun increaseVolumeBy(steps: Int) = dataProvider.increaseVolumeTo(steps)

    @Throws(MsdkException::class)
    override fun decreaseVolumeBy(steps: Int) = dataProvider.decreaseVolumeTo(steps)
}
