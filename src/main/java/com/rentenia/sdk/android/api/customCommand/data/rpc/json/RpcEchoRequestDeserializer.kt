/*
 * Builds an echo request from JSON, copying only the "name" string. A null element or a missing
 * key leaves the name at its default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RpcEchoRequestDeserializer : JsonDeserializer<BosRpcEcho.RpcEchoRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosRpcEcho.RpcEchoRequest {
        val builder = BosRpcEcho.RpcEchoRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("name")) {
            // A number is accepted and turned into its text. An object, an array or a JSON null
            // makes asString throw.
            builder.name = obj.get("name").asString
        }

        return builder.build()
    }
}
