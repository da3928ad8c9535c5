/*
 * Deserializes a BosVoiceControlRpc.VoiceControlCrashInfoResetRequest for Gson. Like the crash
 * info request, it carries only a gender, read from an optional "gender" string.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VoiceControlCrashInfoResetRequestDeserializer :
        JsonDeserializer<BosVoiceControlRpc.VoiceControlCrashInfoResetRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?):
            BosVoiceControlRpc.VoiceControlCrashInfoResetRequest {

        val builder = BosVoiceControlRpc.VoiceControlCrashInfoResetRequest.newBuilder()
        // A null element returns the empty request, so gender stays at its default.
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject
        if (jsonObject.has("gender")) {
            // valueOf accepts only the exact Gender constant name. A JSON null value also throws,
            // because has() is true for it and JsonNull has no string form.
            builder.gender = BosGenderRpcTypes.Gender.valueOf(jsonObject.get("gender").asString)
        }
        return builder.build()
    }
}
