/*
 * Reads the optional "action" string of a JSON object into an action-button InvokeRequest. A null
 * element or a missing key gives a request with the default action.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class InvokeRequestDeserializer: JsonDeserializer<BosActionButtonRpc.InvokeRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosActionButtonRpc.InvokeRequest {

        val builder = BosActionButtonRpc.InvokeRequest.newBuilder()

        json?.let {
            val jsonObject = json.asJsonObject
            // The value is stored exactly as given, and nothing here checks it against a set of
            // known actions.
            if (jsonObject.has("action")) builder.action = jsonObject["action"].asString
        }

        return builder.build()
    }
}
