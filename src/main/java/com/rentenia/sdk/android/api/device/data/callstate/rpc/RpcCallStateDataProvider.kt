/*
 * Exposes the device's call state as an Observable over the RPC transport. It passes three things
 * to BaseDataProvider's observeDataWithFilter: the request provider's subscription request, a
 * mapper from response bytes to CallState, and a filter on those bytes. All decoding of responses
 * is left to the request provider.
 */
package com.rentenia.sdk.android.api.device.data.callstate.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

class RpcCallStateDataProvider @Inject constructor(
        @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
        @RPC private val requestProvider: ICallStateRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), ICallStateDataProvider {

    /**
     * Both lambdas receive raw response bytes. Frames rejected by isSinkStatus are meant to be
     * skipped, not mapped to a CallState.
     */
    override fun observeCallState(): p_2<CallState> =
            observeDataWithFilter(
                    requestProvider.subscribeCallStateRequest,
                    { response -> requestProvider.getCallStateResponse(response) },
                    { filter -> requestProvider.isSinkStatus(filter) }
            )
}
