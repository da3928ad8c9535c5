/*
 * Builds the side-tone RPC requests and parses their replies. Writes send a SidetoneConfigure
 * message, reads send a SidetoneReadRequest, and both reads decode the same SidetoneState reply.
 * Set replies are checked through BaseRpcProvider.validateResponse, reached through a private
 * ByteArray extension whose @JvmName keeps its JVM signature apart from the inherited method it
 * forwards to.
 */
package com.rentenia.sdk.android.api.sidetone.data.rpc

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

internal class RpcSideToneRequestProvider @Inject constructor() :
    BaseRpcProvider(), SideToneRequestProvider<GeneratedMessageLite<*, *>> {

    // Receiver form of BaseRpcProvider.validateResponse, as this class calls it.
    @JvmName("validateResponseOf")
    private fun ByteArray.validateResponse(responseId: String) = validateResponse(this, responseId)

    /**
     * The gain is truncated toward zero before sending, so 2.9 goes out as volume 2 and -0.5 as 0.
     * Only the volume field is set on the message.
     */
    override fun provideSetGainRequest(gain: Double): IRequest<GeneratedMessageLite<*, *>> =
        BosHearing.SidetoneConfigure.newBuilder()
            .setVolume(gain.toInt())
            .build()
            .run { RpcRequest(this, "bos.hearing.hearing", "sidetone_configure") }

    /**
     * Any state other than ON sends enabled = false.
     */
    override fun provideSetStateRequest(state: State): IRequest<GeneratedMessageLite<*, *>> =
        BosHearing.SidetoneConfigure.newBuilder()
            .setEnabled(state == State.ON)
            .build()
            .run { RpcRequest(this, "bos.hearing.hearing", "sidetone_configure") }

    /**
     * subscribe is set to false. provideGetGainRequest builds the identical message, since gain
     * and state both come from one SidetoneState reply.
     */
    override fun provideGetStateRequest(): IRequest<GeneratedMessageLite<*, *>> =
        BosHearing.SidetoneReadRequest.newBuilder()
            .setSubscribe(false)
            .build()
            .run { RpcRequest(this, "bos.hearing.hearing", "sidetone_read") }

    override fun provideGetGainRequest(): IRequest<GeneratedMessageLite<*, *>> =
        BosHearing.SidetoneReadRequest.newBuilder()
            .setSubscribe(false)
            .build()
            .run { RpcRequest(this, "bos.hearing.hearing", "sidetone_read") }


    override fun parseGetGainResponse(bytes: ByteArray): Double =
        BosHearing.SidetoneState.parseFrom(bytes).volume.toDouble()

    override fun parseGetStateResponse(bytes: ByteArray): State =
        if (BosHearing.SidetoneState.parseFrom(bytes).enabled) { State.ON } else { State.OFF }

    override fun parseSetGainResponse(bytes: ByteArray): Boolean =
        bytes.validateResponse(responseId = "setSideToneGain")

    override fun parseSetStateResponse(bytes: ByteArray): Boolean =
        bytes.validateResponse(responseId = "setSideToneState")
}
