/*
 * Adapts any latency request builder to the LatencyProvider API over a transport of the same
 * payload type. A read sends the builder's query request and maps the raw reply through
 * getStateResponse into a Single. A write sends the set request and checks the reply with
 * setStateResponse inside a Completable. Sending and error handling are done by BaseDataProvider's
 * getData and setData.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider

import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * T must agree between transport and builder, for example ByteArray for the AT or Race builders
 * and GeneratedMessageLite for RPC.
 */
internal class LatencyRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: ILatencyRequestProvider<T>
) : BaseDataProvider<T>(transport), LatencyProvider {

    override fun getState(): C_2<LatencyMode> =
        getData(requestProvider.getStateRequest(), requestProvider::getStateResponse)

    override fun setState(mode: LatencyMode): b_2 =
        setData(requestProvider.setStateRequest(mode), requestProvider::setStateResponse)
}
