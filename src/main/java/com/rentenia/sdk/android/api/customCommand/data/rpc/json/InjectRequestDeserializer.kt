/*
 * Maps the optional "ekg" string of a JSON object onto an action-button InjectRequest and leaves
 * the field at its default when the key is absent.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class InjectRequestDeserializer: JsonDeserializer<BosActionButtonRpc.InjectRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosActionButtonRpc.InjectRequest {
        var builder = BosActionButtonRpc.InjectRequest.newBuilder()

        json?.let {
            val jsonObject = json.asJsonObject
            // asString also accepts a number primitive, so 5 becomes "5", but an object value
            // throws.
            if (jsonObject.has("ekg")) builder.ekg = jsonObject["ekg"].asString
        }

        return builder.build()
    }
}
