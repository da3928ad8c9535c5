/*
 * Builds a voice-control set-mode request by handing the "mode" value to Gson's context for the
 * Mode type. A null element, a missing key or a null result leaves the mode unset.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SetModeRequestDeserializer : JsonDeserializer<BosVoiceControlRpc.SetModeRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosVoiceControlRpc.SetModeRequest {
        val builder = BosVoiceControlRpc.SetModeRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }
        val obj = json.asJsonObject
        // With no context there is nothing to decode the mode with, so the request is returned
        // without one.
        if (obj.has("mode") && context != null) {
            val mode =
                context.deserialize<BosVoiceControlRpc.Mode>(
                    obj.get("mode"),
                    BosVoiceControlRpc.Mode::class.java
                )
            // Skipping a null result keeps the protobuf builder setter from receiving null, which
            // it rejects.
            if (mode != null) {
                builder.mode = mode
            }
        }
        return builder.build()
    }
}
