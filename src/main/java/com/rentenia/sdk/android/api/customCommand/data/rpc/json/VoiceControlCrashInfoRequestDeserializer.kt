/*
 * Deserializes a BosVoiceControlRpc.VoiceControlCrashInfoRequest for Gson by reading only an
 * optional "gender" string into the shared BosGenderRpcTypes.Gender enum. It follows the same
 * pattern as the reset request and task info request deserializers.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VoiceControlCrashInfoRequestDeserializer : JsonDeserializer<BosVoiceControlRpc.VoiceControlCrashInfoRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?):
            BosVoiceControlRpc.VoiceControlCrashInfoRequest {

        val builder = BosVoiceControlRpc.VoiceControlCrashInfoRequest.newBuilder()
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject
        if (jsonObject.has("gender")) {
            // Gender must be the exact constant name, so a lowercase or unknown value throws from
            // valueOf. An absent key leaves gender at its protobuf default.
            builder.gender = BosGenderRpcTypes.Gender.valueOf(jsonObject.get("gender").asString)
        }
        return builder.build()
    }
}
