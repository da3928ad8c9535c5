/*
 * Reads a MemoryInfoRequest from the same keys that MemoryInfoRequestSerializer writes: an integer
 * "stackOutputLimit" and a "gender" given by the name of an enum constant.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes.Gender
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class MemoryInfoRequestDeserializer : JsonDeserializer<MemoryInfoRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MemoryInfoRequest {
        val builder = MemoryInfoRequest.newBuilder()
        json?.let {
            val jsonObject = it.asJsonObject
            if (jsonObject.has("stackOutputLimit")) {
                builder.stackOutputLimit = jsonObject["stackOutputLimit"].asInt
            }
            if (jsonObject.has("gender")) {
                // The name must match a Gender constant exactly, as produced by the enum's name in
                // the serializer, and any other string throws IllegalArgumentException.
                builder.gender = Gender.valueOf(jsonObject["gender"].asString)
            }
        }

        return builder.build()
    }
}
