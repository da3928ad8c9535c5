package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import javax.inject.Inject
import Fu.h_2
import vu.C_2
import vu.b_2

class SingleSideModeMockDataProvider @Inject constructor() : SingleSideModeDataProvider {
    /**
     * The state is held only in memory and starts OFF.
     */
    private var state: State = State.OFF

    /**
     * The field is read when getState is called, so an earlier result does not reflect a later
     * setState.
     */
    override fun getState(): C_2<State> = C_2.d(state)

    override fun setState(state: State): b_2 = h_2.a.f {
        this.state = state
    }
}
