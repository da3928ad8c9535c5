package com.rentenia.sdk.android.api.audio.feature.domain.transparency

import Fu.h_2
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.common.State
import vu.C_2
import vu.b_2

/**
 * Backs transparency with the fields of a MockDevice. Every call reads or writes that device.
 */
internal class TransparencyApiMockDataSource(private val mockDevice: MockDevice): TransparencyApi{

    override fun getTransparencyState(): C_2<State> = C_2.d(mockDevice.transparencyState)

    override fun setTransparencyState(state: State, preset: Int?): b_2 {
        // Applies the new state and preset to the mock device once the completed source runs
        return h_2.a.f {
            mockDevice.setTransparencyState(state)
            // A null preset keeps the device's current preset, and only the state changes.
            if (preset != null) {
                mockDevice.setTransparencyPreset(preset)
            }
        }
    }

    /**
     * Always reports the one filter 1, whatever the device state.
     */
    override fun getSupportedTransparencyFilters(): C_2<List<Int>> = C_2.d(listOf(1))
}
