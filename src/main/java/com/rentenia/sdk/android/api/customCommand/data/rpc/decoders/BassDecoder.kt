/*
 * Decodes the crusher service's commands. decode picks a Gson-serialized request template by
 * method id, and decodeFields adds editable fields for state_set and state_get. decodeResponse
 * parses the reply bytes with the protobuf type that matches the method and returns them as JSON.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

class BassDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: String
        get() = "crusher"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("state_get") -> gson.toJson(BosCrusher.CrusherReadRequest.newBuilder().build())
        toMethodId("state_set") -> gson.toJson(BosCrusher.CrusherRequest.newBuilder().build())
        toMethodId("config_get") -> ""
        else -> invalidDecode(methodId)
    }

    /**
     * decode runs first, so an unknown id throws MsdkException here. config_get is valid but falls
     * to the empty field map.
     */
    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        val request = decode(methodId)
        val field = when (methodId) {
            toMethodId("state_set") -> {
                // Every State name is offered as a choice, with no entry filtered out, unlike the
                // protobuf enums handled in the other decoders.
                val state = State.entries.map { it.name }.let {
                    "state" to ProtobufEnum(it)
                }
                val level = "level" to ProtobufInteger()
                mapOf(state, level)
            }

            toMethodId("state_get") -> mapOf("subscribe" to ProtobufBoolean())
            else -> emptyMap()
        }
        return DecodeField(request, field)
    }

    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when(methodId) {
        // state_get can answer with a lone zero byte acknowledging a subscription, so it goes
        // through parseNotificationResponse. state_set parses the same CrusherResponse type
        // directly, with no acknowledgement check.
        toMethodId("state_get") -> parseNotificationResponse<BosCrusher.CrusherResponse>(responseBytes, gson)
        toMethodId("state_set") -> gson.toJson(BosCrusher.CrusherResponse.parseFrom(responseBytes))
        toMethodId("config_get") -> gson.toJson(BosCrusher.CrusherConfigResponse.parseFrom(responseBytes))
        else -> invalidDecode(methodId)
    }

}
