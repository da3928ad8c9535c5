/*
 * Implements the multipoint data-provider contract over the RPC transport. Each operation asks the
 * injected request provider for a request and hands it, with the matching parse method, to
 * BaseDataProvider's setData or getData. It then returns the resulting Rx type. Live state
 * observation is not offered on this path, so observeState fails at once.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.rpc

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * The transport and request provider both carry the RPC qualifier, so both speak protobuf
 * messages; the transport goes straight to the base class.
 */
class RpcMultipointDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @RPC private val requestProvider: IMultipointRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IMultipointDataProvider {

    override fun disableMultipoint(): b_2 {
        // The parse method is passed as a reference rather than called, so BaseDataProvider
        // decides when to apply it to the reply bytes.
        return setData(requestProvider.disableMultipointRequest(), requestProvider::parseDisableMultipointResponse)
    }

    override fun enableMultipoint(): b_2 {
        return setData(requestProvider.enableMultipointRequest(), requestProvider::parseEnableMultipointResponse)
    }

    override fun getState(): C_2<State> {
        return getData(requestProvider.getStateRequest(), requestProvider::parseStateResponse)
    }

    // State observation yields an error stream over RPC
    override fun observeState(): p_2<State> {
        // The error is emitted only when a subscriber subscribes; calling this never throws.
        return p_2.error(MsdkServiceUnavailableException())
    }

    override fun clear() {
        // The qualified super selects IMultipointDataProvider's clear explicitly.
        super<IMultipointDataProvider>.clear()
    }

}
