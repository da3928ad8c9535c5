/*
 * Builds the RPC request that reads side-tone info and turns the reply bytes into a SideToneInfo;
 * the request carries no side-tone values of its own.
 */
package com.rentenia.sdk.android.api.sidetone.data.rpc

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

internal class RpcSideToneInfoRequestProvider @Inject constructor() :
    BaseRpcProvider(), SideToneInfoRequestProvider<GeneratedMessageLite<*, *>> {

    override fun provideGetSideToneInfoRequest(): IRequest<GeneratedMessageLite<*, *>> =
        RpcRequest(generateDefaultRequest("hearing", "sidetone_info"), "bos.hearing.hearing", "sidetone_info")

    /**
     * Only volumeMax is taken from the parsed message. Empty bytes parse to a default message,
     * giving maxSideToneVolume 0, while malformed bytes make parseFrom throw.
     */
    override fun parseGetSideToneInfoResponse(bytes: ByteArray): SideToneInfo =
        BosHearing.SidetoneInfo.parseFrom(bytes).let { sideToneInfo ->
                 SideToneInfo(maxSideToneVolume = sideToneInfo.volumeMax)
        }
}
