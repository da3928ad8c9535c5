/*
 * Sends custom commands over an RPC transport and wraps every transport response in a
 * CommandResponse. A typed RPC request gets a stream of responses, and raw bytes get a single
 * reply.
 */
package com.rentenia.sdk.android.api.customCommand.data

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class RpcSendCommandRequestDataProvider @Inject constructor(
    private val transport: ITransport<GeneratedMessageLite<*, *>>
) : ISendCommandDataProvider {
    override fun observeCustomCommand(data: CustomRequest): p_2<CommandResponse> {
        // A payload that is not an RpcRequest is reported as an error signal on the returned
        // Observable rather than thrown, so callers see it only when they subscribe.
        if (data.data !is RpcRequest) return p_2.error(MsdkException("Can't send wrong data"))

        return transport.observeIncomingData(data.data as RpcRequest).map { response -> CommandResponse(response) }
    }

    /**
     * Raw bytes go straight to the transport, and transport errors pass through the Single
     * unchanged.
     */
    override fun sendCommand(data: ByteArray): C_2<CommandResponse> {
        return transport.getDataFromTheDevice(data).map { response -> CommandResponse(response) }
    }
}
