/*
 * Maps a JSON object onto an action-button get-action request, copying each of the "ekg", "config"
 * and "mapper" keys on its own when present; absent keys keep the protobuf defaults.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetActionRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class GetActionRequestDeserializer : JsonDeserializer<GetActionRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GetActionRequest =
        GetActionRequest.newBuilder().apply {
            json?.asJsonObject?.run {
                if(has("ekg")){
                    ekg = get("ekg").asString
                }                
                if (has("config")) {
                    config = get("config").asString
                }                
                if(has("mapper")){
                    // The mapper text must be an exact MapperType constant name, or valueOf throws
                    // and the whole request fails to deserialize even though ekg and config were
                    // already set.
                    mapper = BosActionButtonRpc.MapperType.valueOf(get("mapper").asString)
                }
            }
        }.build()
}
