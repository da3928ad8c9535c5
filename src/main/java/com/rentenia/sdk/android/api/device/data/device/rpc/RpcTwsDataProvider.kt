/*
 * Reads the earbuds' TWS mode as an Rx Single. It sends the earbud status request from the
 * injected RPC request provider through BaseDataProvider's transport. It then parses the reply
 * with the same provider and reduces the resulting EarbudsStatus to a TwsMode.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc

import io.reactivex.rxjava3.core.Single as C_2

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

internal class RpcTwsDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @RPC private val requestProvider: IDeviceRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport),
    ITwsDataProvider {

    /**
     * The request and the parser come from the same provider, so both use the "mode_info"
     * exchange. Because toTwsMode only keeps PAIR, a reply that parses to UNKNOWN, for example
     * unreadable bytes, still ends as SINGLE rather than an error.
     */
    @Throws(MsdkException::class)
    override fun getTwsState(): C_2<TwsMode> = getData(
        requestProvider.getEarbudsStatusRequest(),
        { requestProvider.getEarbudsStatusResponse(it) }
    ).map { it.toTwsMode() }

    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `observePeerDevices$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // Anything other than a paired state is treated as single mode
        @JvmStatic
        fun EarbudsStatus.toTwsMode(): TwsMode = if (this == EarbudsStatus.PAIR) {
            TwsMode.PAIR
        } else {
            TwsMode.SINGLE
        }
    }
}
