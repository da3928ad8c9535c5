/*
 * Implements TransparencyApi on an in-memory MockDevice, reading and writing its transparency
 * fields directly instead of calling any hardware.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparency

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class TransparencyApiMockDataSource(private val mockDevice: MockDevice): TransparencyApi{

    /**
     * The device state is read when this method is called, so the Single holds that snapshot even
     * if a later set changes the device.
     */
    override fun getTransparencyState(): C_2<State> = C_2.just(mockDevice.transparencyState)

    override fun setTransparencyState(state: State, preset: Int?): b_2 {
        // Applies the new state and preset to the mock device once the completed source runs
        return Completable.complete().doOnComplete {
            mockDevice.transparencyState = state
            // A null preset keeps the previously stored preset.
            if (preset != null) {
                mockDevice.transparencyPreset = preset
            }
        }
    }

    override fun getSupportedTransparencyFilters(): C_2<List<Int>> = C_2.just(listOf(1))
}
