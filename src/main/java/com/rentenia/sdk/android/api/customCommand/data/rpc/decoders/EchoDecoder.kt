/*
 * Handles the echo service's single method. decode yields the Gson JSON of an empty
 * RpcEchoRequest, decodeFields adds its one editable string field, name, and decodeResponse parses
 * reply bytes as RpcEchoResponse and serializes it. Any other id goes to invalidDecode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException

import javax.inject.Inject

internal class EchoDecoder @Inject constructor(
    private val gson: Gson
) : BaseCustomDecoder() {

    override val serviceName = "echo"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("echo") -> gson.toJson(BosRpcEcho.RpcEchoRequest.newBuilder().build())
        else -> invalidDecode(methodId)
    }

    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        // decode is evaluated first, so an unknown id reaches invalidDecode before the else branch
        // of the field map is reached.
        return DecodeField(
            decodedProtobuf = decode(methodId),
            fields = when (methodId) {
                toMethodId("echo") -> mapOf("name" to ProtobufString())
                else -> emptyMap()
            }
        )
    }

    @Throws(MsdkException::class, InvalidProtocolBufferException::class)
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when (methodId) {
        toMethodId("echo") -> gson.toJson(BosRpcEcho.RpcEchoResponse.parseFrom(responseBytes))
        else -> invalidDecode(methodId)
    }
}
