/*
 * Decodes the bluetooth service's device-name commands. devicename_set gets an AdvNameRequest
 * template with one editable string field, name. devicename_get has no template, and its reply is
 * parsed as AdvNameResponse and returned as JSON.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import javax.inject.Inject

class BluetoothDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: String = "bluetooth"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("devicename_get") -> ""
        toMethodId("devicename_set") -> gson.toJson(BosBluetooth.AdvNameRequest.newBuilder().build())
        else -> invalidDecode(methodId)
    }

    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        // Calling decode first makes an unknown id throw before any field map is built, so the
        // else branch only covers devicename_get.
        val request = decode(methodId)
        val field = when (methodId) {
            toMethodId("devicename_set") -> mapOf(
                "name" to ProtobufString()
            )
            else -> emptyMap()
        }
        return DecodeField(request, field)
    }

    @Throws(MsdkException::class, InvalidProtocolBufferException::class)
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when(methodId) {
        toMethodId("devicename_get") -> gson.toJson(BosBluetooth.AdvNameResponse.parseFrom(responseBytes))
        // The devicename_set reply is read only as a status byte through parseEmptyResponse, never
        // as a protobuf message.
        toMethodId("devicename_set") -> parseEmptyResponse(responseBytes)
        else -> invalidDecode(methodId)    }

}
