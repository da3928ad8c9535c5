/*
 * Exposes call-state updates from the AT transport through the inherited observeDataWithFilter.
 * The injected request provider supplies the subscribe request, the parser that turns raw bytes
 * into a CallState, and the predicate that picks out call-state replies. This class only connects
 * those three pieces to the transport.
 */
package com.rentenia.sdk.android.api.device.data.callstate.at

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AtCallStateDataProvider
/**
 * @constructor Creates [AtCallStateDataProvider]
 * @param transport communication layer for transferring [IRequest] to device
 * @param callStateRequestProvider provider of [IRequest] dedicated to command for, check call state at
 */
@Inject
constructor(
    @AT transport: ITransport<ByteArray>,
    @AT private val callStateRequestProvider: ICallStateRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), ICallStateDataProvider {

    // Both lambdas defer to callStateRequestProvider, so changes to how AT replies are recognised
    // or parsed belong there, not here.
    override fun observeCallState(): Observable<CallState> =
        observeDataWithFilter(
            callStateRequestProvider.subscribeCallStateRequest,
            { rawResponse -> callStateRequestProvider.getCallStateResponse(rawResponse) },
            { rawResponse -> callStateRequestProvider.isSinkStatus(rawResponse) })
}
