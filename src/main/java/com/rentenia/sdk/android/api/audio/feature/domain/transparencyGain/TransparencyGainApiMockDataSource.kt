package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import Fu.h_2
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.C_2
import vu.b_2

/**
 * The Filter sets state, preset and gain on the MockDevice together.
 */
internal class TransparencyGainApiMockDataSource @Inject constructor(
    private val mockDevice: MockDevice
) : TransparencyGainApi {

    override fun setTransparencyGain(filter: Filter): b_2 {
        // Applies the filter to the mock device once the completed source runs
        return h_2.a.f {
            // Any filter but OFF turns transparency on. The filter number and gain are still
            // written for OFF.
            mockDevice.setTransparencyState(if (filter != Filter.OFF) State.ON else State.OFF)
            mockDevice.setTransparencyPreset(filter.filterNumber)
            mockDevice.setTransparencyGain(filter.gain.value)
        }
    }

    /**
     * Only state and gain are returned, and the stored preset is not part of the result.
     */
    override fun getTransparencyGain(): C_2<Transparency> {
        return C_2.d(
            Transparency(
                mockDevice.transparencyState,
                Gain(mockDevice.transparencyGain)
            )
        )
    }
}
