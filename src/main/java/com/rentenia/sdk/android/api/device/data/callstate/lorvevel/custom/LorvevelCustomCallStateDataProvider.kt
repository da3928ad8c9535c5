/*
 * Exposes call-state updates from the CUSTOMRACE transport through the inherited
 * observeDataWithFilter. The injected request provider supplies the subscribe request, the parser
 * that turns packet bytes into a CallState, and the predicate that selects which packets count.
 */
package com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class LorvevelCustomCallStateDataProvider

/**
 * @constructor Creates [LorvevelCustomCallStateDataProvider]
 * @param transport communication layer for transferring [IRequest] to device
 * @param requestProvider provider of [IRequest] dedicated to command subscribe on call state
 */
@Inject
constructor(
    @CUSTOMRACE transport: ITransport<ByteArray>,
    @CUSTOMRACE private val requestProvider: ICallStateRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), ICallStateDataProvider {

    // The wiring matches the AT data provider; only the qualifier-selected transport and request
    // provider differ, so all knowledge of the packet format lives in requestProvider.
    override fun observeCallState(): Observable<CallState> =
        observeDataWithFilter(
            requestProvider.subscribeCallStateRequest,
            { rawData -> requestProvider.getCallStateResponse(rawData) },
            { rawData -> requestProvider.isSinkStatus(rawData) }
        )
}
