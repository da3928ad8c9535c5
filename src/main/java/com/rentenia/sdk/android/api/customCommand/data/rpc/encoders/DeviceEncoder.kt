/*
 * Turns a numeric method id and a JSON payload into a CustomRequest for the device service.
 * encode() picks the protobuf message for the id, and methodName() maps the same id back to its
 * wire name. The message, its bytes and that name go out together. Six names are handled, and
 * sys_info, batt_info and time_get ignore the payload.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

/**
 * Encodes JSON payloads for the Device information service (device) into RPC requests. Methods without
 * parameters send an empty message; the others read their request message from the JSON.
 */
internal class DeviceEncoder @Inject constructor(private val gson: Gson) : BaseCustomEncoder() {

    /**
     * This is the short name only; the RpcRequest built in encode() carries the qualified name
     * from getServiceNameWithPackage().
     */
    override val serviceName: String = "device"

    override fun getServiceNameWithPackage(): String = "bos.device.device"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        // Branches are compared with methodId in order, and the first equal one wins. For example,
        // the id for time_set parses the JSON as a TimeRequest and ends as RpcRequest(request,
        // "bos.device.device", "time_set"). An unknown id returns here, before methodName() or
        // serialization run.
        val request: GeneratedMessageLite<*, *> = when (methodId) {
            toMethodId("dev_info") -> gson.fromJson(payloadJsonString, BosDeviceInfoRpc.DevInfoRequest::class.java)
            toMethodId("sys_info") -> BosRpc.Empty.newBuilder().build()
            toMethodId("batt_info") -> BosRpc.Empty.newBuilder().build()
            toMethodId("time_get") -> BosRpc.Empty.newBuilder().build()
            toMethodId("mode_info") -> gson.fromJson(payloadJsonString, BosDeviceInfoRpc.ModeInfoRequest::class.java)
            toMethodId("time_set") -> gson.fromJson(payloadJsonString, BosDeviceInfoRpc.TimeRequest::class.java)
            else -> return invalidEncode(methodId)
        }
        val method = methodName(methodId)
        return CustomRequest(request.toByteArray(), RpcRequest(request, getServiceNameWithPackage(), method))
    }

    /**
     * These branches must list the same names as encode() so that the wire name matches the chosen
     * message. The else branch discards invalidEncode's result and yields an empty string.
     */
    private fun methodName(methodId: Int): String = when (methodId) {
        toMethodId("dev_info") -> "dev_info"
        toMethodId("sys_info") -> "sys_info"
        toMethodId("batt_info") -> "batt_info"
        toMethodId("time_get") -> "time_get"
        toMethodId("mode_info") -> "mode_info"
        toMethodId("time_set") -> "time_set"
        else -> invalidEncode(methodId).let { "" }
    }
}
