/*
 * Implements TransparencyGainApi on an in-memory MockDevice. Setting a filter writes its state,
 * preset and gain into the device, and reading builds a Transparency from the stored state and
 * gain, so a get after a subscribed set sees the applied values.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class TransparencyGainApiMockDataSource @Inject constructor(
    private val mockDevice: MockDevice
) : TransparencyGainApi {

    override fun setTransparencyGain(filter: Filter): b_2 {
        // Applies the filter to the mock device once the completed source runs
        return Completable.complete().doOnComplete {
            // Every filter except Filter.OFF turns transparency on, and the preset and gain below
            // are stored even for OFF.
            mockDevice.transparencyState = if (filter != Filter.OFF) State.ON else State.OFF
            mockDevice.transparencyPreset = filter.filterNumber
            mockDevice.transparencyGain = filter.gain.value
        }
    }

    override fun getTransparencyGain(): C_2<Transparency> {
        // The fields are read when this method is called, so the Single carries that snapshot.
        return C_2.just(
            Transparency(
                mockDevice.transparencyState,
                Gain(mockDevice.transparencyGain)
            )
        )
    }
}
