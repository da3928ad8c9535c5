/*
 * Serves ANC gain reads and writes from an in-memory MockDevice, so a read reflects earlier
 * writes. Reads pick the filter from ancState, and writes store the state, preset number and gain.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancGain

import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncGainApiMockDataSource(private val mockDevice: MockDevice) : AncGainApi {
    override fun getANCGain(): C_2<Filter> {
        // Any state other than OFF reports ANC1, whatever ancPreset holds.
        val filter = if (mockDevice.ancState == State.OFF) Filter.OFF else Filter.ANC1
        // The stored gain is written onto the chosen Filter before it is emitted.
        filter.gain.value = mockDevice.ancGain
        return C_2.just(filter)
    }

    /**
     * fromAction defers these writes until the Completable is subscribed.
     */
    override fun setANCGain(filter: Filter): b_2 = b_2.fromAction {
        if (filter == Filter.OFF) {
            mockDevice.ancState = State.OFF
        } else {
            mockDevice.ancState = State.ON
        }
        mockDevice.ancPreset = filter.filterNumber
        mockDevice.ancGain = filter.gain.value
    }
}
