/*
 * Turns a JSON object into a device-info request protobuf, copying only the optional "gender" key;
 * a null element yields a request with every field left at its default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.DevInfoRequest
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class DevInfoRequestDeserializer : JsonDeserializer<DevInfoRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DevInfoRequest =
        DevInfoRequest.newBuilder().apply {
            json?.asJsonObject?.run {
                if (has("gender")){
                    // The string must match a Gender constant name exactly, or valueOf throws
                    // IllegalArgumentException and deserialization fails.
                    gender = BosGenderRpcTypes.Gender.valueOf(get("gender").asString)
                }

            }
        }.build()
}
