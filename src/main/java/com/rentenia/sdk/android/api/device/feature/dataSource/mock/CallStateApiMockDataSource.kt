/*
 * Answers call-state queries with a fixed value: each subscription receives CallState.IDLE once
 * and then completes, and no state is kept between calls.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.model.device.CallState
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class CallStateApiMockDataSource @Inject constructor() : CallStateApi {
    override fun observeCallState(): p_2<CallState> {
        return p_2.just(CallState.IDLE)
    }
}
