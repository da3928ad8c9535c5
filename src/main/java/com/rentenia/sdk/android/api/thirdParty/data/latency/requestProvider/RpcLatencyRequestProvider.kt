/*
 * Carries latency reads and writes as protobuf RPC calls on the "bos.low_latency.low_latency"
 * service. A read sends the base class's default "get" request, and a write sends a
 * LowLatencyRequest that carries the mode. Private converters map between the SDK's three
 * LatencyMode values and the protobuf LowLatencyMode enum, so ON round-trips through
 * MODE_TEMPORARY.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider

import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

class RpcLatencyRequestProvider @Inject constructor() :
    BaseRpcProvider(), ILatencyRequestProvider<GeneratedMessageLite<*, *>> {

    override fun getStateRequest(): IRequest<GeneratedMessageLite<*, *>> =
        RpcRequest(
            generateDefaultRequest("low_latency", "get"),
            "bos.low_latency.low_latency",
            "get"
        )

    /**
     * Parses the raw reply as a LowLatencyResponse and converts its mode field.
     */
    override fun getStateResponse(data: ByteArray): LatencyMode =
        BosLowLatencyRpc.LowLatencyResponse.parseFrom(data).mode.let(::getLatencyMode)

    override fun setStateRequest(latencyMode: LatencyMode): IRequest<GeneratedMessageLite<*, *>> =
        RpcRequest(
            BosLowLatencyRpc.LowLatencyRequest.newBuilder()
                .setMode(latencyMode.getRpcLatencyMode())
                .build(),
            "bos.low_latency.low_latency",
            "set"
        )

    /**
     * "setLatencyState" is the label passed to the base class's validateResponse.
     */
    override fun setStateResponse(data: ByteArray): Boolean =
        validateResponse(data, "setLatencyState")

    /**
     * MODE_NORMAL and any other protobuf value, including unrecognized ones, map to OFF.
     */
    private fun getLatencyMode(rpcLatencyMode: BosLowLatencyRpc.LowLatencyMode) = when (rpcLatencyMode) {
        BosLowLatencyRpc.LowLatencyMode.MODE_PERMANENT -> LatencyMode.PERMANENTLY
        BosLowLatencyRpc.LowLatencyMode.MODE_TEMPORARY -> LatencyMode.ON
        else -> LatencyMode.OFF
    }

    /**
     * This is an expression-bodied when over the enum, so the compiler requires every LatencyMode
     * value to be handled here.
     */
    private fun LatencyMode.getRpcLatencyMode() = when (this) {
        LatencyMode.PERMANENTLY -> BosLowLatencyRpc.LowLatencyMode.MODE_PERMANENT
        LatencyMode.ON -> BosLowLatencyRpc.LowLatencyMode.MODE_TEMPORARY
        LatencyMode.OFF -> BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL
    }
}
