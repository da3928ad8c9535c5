package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import Fu.h_2
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.C_2

class MultipointApiMockDataSource @Inject constructor() : MultipointApi {

    /**
     * Starts on, so getState reports ON until disable takes effect.
     */
    private var multipointState = State.ON

    override fun enable() = h_2.a.f {
        multipointState = State.ON
    }

    override fun disable() = h_2.a.f {
        multipointState = State.OFF
    }

    override fun clear() {}

    /**
     * The field is read at call time, so the result follows the last enable or disable applied.
     */
    override fun getState(): C_2<State> = C_2.d(multipointState)

}
