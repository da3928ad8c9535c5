/*
 * Builds protobuf RPC requests and parses raw response bytes for mimi operations, all sent to the
 * "bos.mimi.mimi" service. The four getters share a single "info" request, and each getter's
 * parser decodes the same InfoResponse and reads a different field. The setters build typed
 * requests, and their replies go to the inherited validateResponse with a label naming the
 * operation. Every partner variant throws MsdkException. Callers pair each xRequest with the
 * matching xResponse applied to the returned bytes.
 */
package com.rentenia.sdk.android.api.thirdParty.data.rpc

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import java.util.Base64
import javax.inject.Inject

class RpcMimiProvider @Inject constructor() : BaseRpcProvider(), IMimiProvider<GeneratedMessageLite<*, *>> {

    /**
     * The payload comes from generateDefaultRequest with module "mimi" and action "info". The RPC
     * method name is also "info".
     */
    private fun getRpcInfoRequest(): IRequest<GeneratedMessageLite<*, *>> = RpcRequest(
        generateDefaultRequest(
            "mimi",
            "info"
        ),
        "bos.mimi.mimi",
        "info"
    )

    /**
     * Protobuf parseFrom throws InvalidProtocolBufferException on malformed bytes, so every
     * getter's response parser fails the same way.
     */
    private fun getRpcInfoResponse(response: ByteArray): BosMimiRpc.InfoResponse = BosMimiRpc.InfoResponse.parseFrom(response)

    /**
     * User ID, intensity, state and version all reuse this identical request. The response parser
     * chosen afterwards decides which field is read.
     */
    override fun getUserIDRequest() = getRpcInfoRequest()

    override fun getUserIDResponse(data: ByteArray): String = getRpcInfoResponse(data).userId

    override fun getIntensityRequest() = getRpcInfoRequest()

    override fun getIntensityResponse(data: ByteArray) = getRpcInfoResponse(data).intensity

    override fun getStateRequest() = getRpcInfoRequest()

    /**
     * Only two outcomes exist: isActive true gives State.ON, and false gives State.OFF.
     */
    override fun getStateResponse(data: ByteArray) = if (getRpcInfoResponse(data).isActive) State.ON else State.OFF

    override fun getVersionRequest() = getRpcInfoRequest()

    /**
     * The version field is turned into text with toString, so a numeric 3 comes back as "3".
     */
    override fun getVersionResponse(data: ByteArray) = getRpcInfoResponse(data).version.toString()

    override fun setUserIDRequest(id: String): IRequest<GeneratedMessageLite<*, *>> = RpcRequest(
        BosMimiRpc.UserIdRequest.newBuilder().setUserId(id).build(),
        "bos.mimi.mimi",
        "set_user_id"
    )

    override fun setUserIDResponse(data: ByteArray) = validateResponse(data, "setMimiUserId")

    /**
     * Partner operations are unsupported here. Both the request builder and the response parser
     * throw MsdkException for any input.
     */
    @Throws(MsdkException::class)
    override fun setUserIdPartnerRequest(id: String): IRequest<GeneratedMessageLite<*, *>> = throw MsdkException("Method not supported")

    override fun setUserIdPartnerResponse(data: ByteArray): Boolean = throw MsdkException("Method not supported")

    override fun setIntensityRequest(intensity: Int): IRequest<GeneratedMessageLite<*, *>> = RpcRequest(
        BosMimiRpc.IntensityRequest.newBuilder().setIntensity(intensity).build(),
        "bos.mimi.mimi",
        "set_intensity"
    )

    override fun setIntensityResponse(data: ByteArray) = validateResponse(data, "setMimiIntensity")

    @Throws(MsdkException::class)
    override fun setIntensityPartnerRequest(intensity: Int): IRequest<GeneratedMessageLite<*, *>> = throw MsdkException("Method not supported")

    override fun setIntensityPartnerResponse(data: ByteArray): Boolean = throw MsdkException("Method not supported")

    /**
     * The chosen name is used twice, as the default-request action and as the RPC method. State.ON
     * gives "activate", and every other State gives "deactivate".
     */
    override fun setStateRequest(state: State): IRequest<GeneratedMessageLite<*, *>> {
        val stateName = if (state == State.ON) METHOD_ACTIVATE else METHOD_DEACTIVATE
        return RpcRequest(
            generateDefaultRequest(
                "mimi",
                stateName
            ),
            "bos.mimi.mimi",
            stateName
        )
    }

    override fun setStateResponse(data: ByteArray) = validateResponse(data, "setMimiState")

    @Throws(MsdkException::class)
    override fun setStatePartnerRequest(state: State): IRequest<GeneratedMessageLite<*, *>> = throw MsdkException("Method not supported")

    override fun setStatePartnerResponse(data: ByteArray): Boolean = throw MsdkException("Method not supported")

    /**
     * run lets the block's last expression, the RpcRequest, be the result. An invalid Base64
     * payload makes the decoder throw IllegalArgumentException before any request exists.
     */
    override fun setPresetRequest(preset: MimiPreset): IRequest<GeneratedMessageLite<*, *>> = run {
        // The preset payload is Base64-encoded
        val payload = ByteString.copyFrom(Base64.getDecoder().decode(preset.payload))
        // The decoded bytes and the preset id go into a Preset message, which is wrapped in a
        // PresetRequest.
        val moduleData =
            BosMimiRpc.Preset.newBuilder().setId(preset.id).setValue(payload).build()
        RpcRequest(
            BosMimiRpc.PresetRequest.newBuilder().setPreset(moduleData).build(),
            "bos.mimi.mimi",
            "set_preset"
        )
    }

    override fun setPresetResponse(data: ByteArray) = validateResponse(data, "setMimiPreset")

    @Throws(MsdkException::class)
    override fun setPresetPartnerRequest(preset: MimiPreset): IRequest<GeneratedMessageLite<*, *>> = throw MsdkException("Method not supported")

    override fun setPresetPartnerResponse(data: ByteArray): Boolean = throw MsdkException("Method not supported")

    /**
     * Clearing maps to the "reset" action, sent as both the default-request action and the RPC
     * method.
     */
    override fun clearRequest(): IRequest<GeneratedMessageLite<*, *>> = RpcRequest(
        generateDefaultRequest(
            "mimi",
            "reset"
        ),
        "bos.mimi.mimi",
        "reset"
    )

    override fun clearResponse(data: ByteArray) = validateResponse(data, "clearMimi")

    @Throws(MsdkException::class)
    override fun clearPartnerRequest(): IRequest<GeneratedMessageLite<*, *>> = throw MsdkException("Method not supported")

    override fun clearPartnerResponse(data: ByteArray): Boolean = throw MsdkException("Method not supported")


    /**
     * These names feed setStateRequest only.
     */
    companion object {
        private const val METHOD_ACTIVATE = "activate"
        private const val METHOD_DEACTIVATE = "deactivate"
    }
}
