/*
 * Exposes the device call state as a stream of SDK model values. Each domain CallState the
 * provider emits is converted by the injected mapper, and subscription, errors and completion pass
 * through from the provider's Observable unchanged.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.api.model.device.CallState as ModelCallState
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Observable

class CallStateDataSource constructor(
    private val provider: ICallStateDataProvider,
    private val callStateMapper: Mapper<CallState, ModelCallState>
) : CallStateApi {

    override fun observeCallState(): Observable<ModelCallState> {
        return provider.observeCallState()
            .map(callStateMapper::map)
    }

}
