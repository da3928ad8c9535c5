/*
 * Turns a volume step count into an action button inject RPC that carries a keyword string, and
 * leaves checking of the reply to BaseRpcProvider's validateResponse, with one operation label for
 * each direction.
 */
package com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

/**
 * Volume steps over RPC: the volume keyword is injected through the action button service,
 * with the number of steps as its argument ("keyword_vol_up,<steps>").
 */
internal class VolumeControlRpcRequestProvider : BaseRpcProvider(),
    IVolumeControlRequestProvider<GeneratedMessageLite<*, *>> {

    override fun increaseVolumeByRequest(volume: Int): IRequest<GeneratedMessageLite<*, *>> =
        injectRequest("$VOLUME_UP,$volume")

    override fun increaseVolumeByResponse(data: ByteArray): Boolean =
        validateResponse(data, "increaseVolumeBy")

    override fun decreaseVolumeByRequest(volume: Int): IRequest<GeneratedMessageLite<*, *>> =
        injectRequest("$VOLUME_DOWN,$volume")

    override fun decreaseVolumeByResponse(data: ByteArray): Boolean =
        validateResponse(data, "decreaseVolumeBy")

    /**
     * The count is not range-checked here. For example, 3 gives "keyword_vol_up,3", and a negative
     * or very large value is written as it stands, unlike the 0 to 255 clamp in the RACE provider.
     */
    private fun injectRequest(keyword: String): RpcRequest {
        val request = BosActionButtonRpc.InjectRequest.newBuilder()
            .setEkg(keyword)
            .build()
        // The service and method names address the inject call that the RPC transport sends.
        return RpcRequest(request, "bos.action_button.action_button", "inject")
    }

    private companion object {
        const val VOLUME_UP = "keyword_vol_up"
        const val VOLUME_DOWN = "keyword_vol_down"
    }
}
