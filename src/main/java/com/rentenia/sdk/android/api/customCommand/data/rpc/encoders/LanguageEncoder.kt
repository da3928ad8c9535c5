/*
 * Encodes language-service commands. lang_info sends an Empty message and ignores the JSON, while
 * lang_configure parses payloadJsonString with Gson into a LanguageConfigureRequest. Either way,
 * the message's bytes and an RpcRequest for bos.language.language are wrapped in a CustomRequest,
 * and any other id goes to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class LanguageEncoder @Inject constructor(
    private val gson: Gson) : BaseCustomEncoder() {

    override val serviceName = "language"
    private val serviceNameWithPackage = "bos.language.language"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {

        return if (methodId == toMethodId("lang_info")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "lang_info")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("lang_configure")) {
            // The JSON must use LanguageConfigureRequest's field names for Gson to fill the
            // message. toByteArray then produces the bytes carried as the payload.
            val request = gson.fromJson(
                payloadJsonString,
                BosLanguageRpc.LanguageConfigureRequest::class.java
            )
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "lang_configure")
            CustomRequest(payload, rpcRequest)
        } else
            invalidEncode(methodId)
    }

    override fun getServiceNameWithPackage(): String {
        return serviceNameWithPackage
    }


}
