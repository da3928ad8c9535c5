/*
 * Maps a method id and a JSON payload to a CustomRequest for the test diagnostics service.
 * encode() chooses the request message, and methodName() turns the same id back into its name for
 * the RpcRequest. Of the five names, get_models alone sends Empty and ignores the payload; the
 * other four parse the JSON into their own request types.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

/**
 * Encodes JSON payloads for the Test diagnostics service (test_diagnostics) into RPC requests. Methods without
 * parameters send an empty message; the others read their request message from the JSON.
 */
internal class DiagnosticsEncoder @Inject constructor(private val gson: Gson) : BaseCustomEncoder() {

    /**
     * This is the short form; requests are addressed with the qualified name from
     * getServiceNameWithPackage().
     */
    override val serviceName: String = "test_diagnostics"

    override fun getServiceNameWithPackage(): String = "bos.diagnostics.test_diagnostics"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        // The first branch whose toMethodId value equals methodId wins. For example, the id for
        // boot_count parses the JSON as a BootCountRequest and is sent as "boot_count" to
        // "bos.diagnostics.test_diagnostics". An unmatched id returns at once through
        // invalidEncode().
        val request: GeneratedMessageLite<*, *> = when (methodId) {
            toMethodId("get_memory_info") -> gson.fromJson(payloadJsonString, BosTestDiagnostics.MemoryInfoRequest::class.java)
            toMethodId("get_task_info") -> gson.fromJson(payloadJsonString, BosTestDiagnostics.TaskInfoRequest::class.java)
            toMethodId("get_models") -> BosRpc.Empty.newBuilder().build()
            toMethodId("get_pool_info") -> gson.fromJson(payloadJsonString, BosTestDiagnostics.PoolInfoRequest::class.java)
            toMethodId("boot_count") -> gson.fromJson(payloadJsonString, BosTestDiagnostics.BootCountRequest::class.java)
            else -> return invalidEncode(methodId)
        }
        val method = methodName(methodId)
        // The byte array and the message object both come from the same request, so the raw
        // payload and the RpcRequest always agree.
        return CustomRequest(request.toByteArray(), RpcRequest(request, getServiceNameWithPackage(), method))
    }

    /**
     * Adding a method to encode() means adding the same name here; otherwise the else branch
     * yields an empty string.
     */
    private fun methodName(methodId: Int): String = when (methodId) {
        toMethodId("get_memory_info") -> "get_memory_info"
        toMethodId("get_task_info") -> "get_task_info"
        toMethodId("get_models") -> "get_models"
        toMethodId("get_pool_info") -> "get_pool_info"
        toMethodId("boot_count") -> "boot_count"
        else -> invalidEncode(methodId).let { "" }
    }
}
