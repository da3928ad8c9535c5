/*
 * Deserializes an action-button info request, setting its info type from the "type" key and
 * leaving the type at its default when the key is absent.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class GetInfoRequestDeserializer : JsonDeserializer<BosActionButtonRpc.GetInfoRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosActionButtonRpc.GetInfoRequest =
        BosActionButtonRpc.GetInfoRequest.newBuilder().apply {
            json?.asJsonObject?.run {
                if(has("type")){
                    // The value must spell an InfoType constant name exactly; a numeric value such
                    // as 3 or an unknown name makes valueOf throw.
                    type = BosActionButtonRpc.InfoType.valueOf(get("type").asString)
                }
            }
        }.build()
}
