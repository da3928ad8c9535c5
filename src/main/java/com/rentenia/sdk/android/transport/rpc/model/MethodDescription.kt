/*
 * Describes one RPC method call and offers three ways to match incoming data to it: by request
 * fields, by message tag, or by comparing header bytes.
 */
package com.rentenia.sdk.android.transport.rpc.model

import com.rentenia.sdk.android.transport.rpc.BosRpcHelper
import com.rentenia.sdk.android.transport.rpc.RpcRequest

data class MethodDescription(
    val bosServiceId: Int,
    val bosMethodId: Int,
    val messageTag: Short,
    val name: String,
    val service: String,
    val requestUuid: String,
) {
    /**
     * All three fields must match, so a request with the same service and method but a different
     * uuid counts as another call.
     */
    fun matchesRequest(data: RpcRequest): Boolean =
        data.service == service && data.method == name && data.uuid == requestUuid

    fun isTagTheSame(tag: Short): Boolean = this.messageTag == tag

    fun isBinaryTheSame(response: ByteArray): Boolean {
        // Builds this method's request header without its type, then compares it with the response
        // after BosRpcHelper turns both into ints.
        val requestHeaderWithoutType = BosRpcHelper.getRequestHeaderWithoutType(this)
        return BosRpcHelper.headerToInt(response) == BosRpcHelper.headerToInt(requestHeaderWithoutType)
    }
}
