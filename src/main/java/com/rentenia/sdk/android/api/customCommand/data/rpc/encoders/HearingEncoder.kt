/*
 * Maps hearing-service method ids to encoded requests. encode walks an if-else chain, matching
 * methodId against toMethodId of each method name. The matched branch either parses
 * payloadJsonString with Gson into that method's protobuf request type, or builds an Empty message
 * and ignores the JSON. In both cases the request's bytes and an RpcRequest naming the packaged
 * service and the method are returned together as a CustomRequest.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class HearingEncoder @Inject constructor(
    private val gson: Gson) : BaseCustomEncoder() {

    /**
     * serviceName is the short name that BaseCustomEncoder asks for. The dotted name below is what
     * every RpcRequest in this class is addressed to, through getServiceNameWithPackage.
     */
    override val serviceName = "hearing"
    private val serviceNameWithPackage = "bos.hearing.hearing"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {

        // The first matching branch wins, so each method name should appear only once. For any one
        // method, the string given to toMethodId and the string given to RpcRequest must stay
        // identical.
        return if (methodId == toMethodId("mode_read")) {
            val request =
                gson.fromJson(payloadJsonString, BosHearing.ModeReadRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "mode_read"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("mode_configure")) {
            val request =
                gson.fromJson(payloadJsonString, BosHearing.ModeConfigure::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "mode_configure"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("mode_info")) {
            // mode_info, peq_info, peq_enable, peq_disable and sidetone_info take no arguments.
            // For these, payloadJsonString is never read, and an Empty message is used as the
            // request.
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "mode_info")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_info")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "peq_info")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_enable")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "peq_enable")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_disable")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "peq_disable")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("sidetone_info")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "sidetone_info")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_read_state")) {
            // peq_read_state and peq_read_conf parse into separate request types. A JSON payload
            // must therefore use the field names of the type for its method, because Gson skips
            // names it doesn't find on the class.
            val request =
                gson.fromJson(payloadJsonString, BosHearing.PEQReadStateRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "peq_read_state"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_read_conf")) {
            val request =
                gson.fromJson(payloadJsonString, BosHearing.PEQReadConfRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "peq_read_conf"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("peq_configure")) {
            // Like mode_configure, the PEQ and sidetone configure branches parse into the
            // configure message type directly.
            val request =
                gson.fromJson(payloadJsonString, BosHearing.PEQConfigure::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "peq_configure"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("sidetone_read")) {
            val request =
                gson.fromJson(payloadJsonString, BosHearing.SidetoneReadRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "sidetone_read"
            )
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("sidetone_configure")) {
            val request =
                gson.fromJson(payloadJsonString, BosHearing.SidetoneConfigure::class.java)
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(
                request,
                getServiceNameWithPackage(),
                "sidetone_configure"
            )
            CustomRequest(payload, rpcRequest)
        } else
            invalidEncode(methodId)
    }

    /**
     * Returns the fixed dotted name. All twelve branches above call this method, so changing the
     * name readdresses every hearing method at once.
     */
    override fun getServiceNameWithPackage(): String {
        return serviceNameWithPackage
    }


}
