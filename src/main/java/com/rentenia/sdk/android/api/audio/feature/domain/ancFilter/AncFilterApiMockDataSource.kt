package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import Fu.h_2
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.FilterState
import vu.C_2
import vu.b_2
import vv.J_2

/**
 * Reads and writes only the fields of mockDevice, so a filter passed to setANCFilter is what the
 * next ANCFilter read returns.
 */
internal class AncFilterApiMockDataSource(
    private val mockDevice: MockDevice
) : AncFilterApi {

    override val ANCFilter: C_2<FilterState>
        get() = C_2.d(FilterState(mockDevice.ancState).apply {
            filter = mockDevice.ancPreset
        })

    override val supportedANCFilters: C_2<List<Int>>
        get() = C_2.d(J_2.H(1))

    override fun setANCFilter(filter: FilterState): b_2 =
        h_2.a.f {
            mockDevice.ancState = filter.state
            mockDevice.ancPreset = filter.filter
        }

}
