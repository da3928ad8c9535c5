/*
 * Builds a device-info ModeInfoRequest from JSON. subscribe is the only field it copies.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class ModeInfoRequestDeserializer : JsonDeserializer<BosDeviceInfoRpc.ModeInfoRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosDeviceInfoRpc.ModeInfoRequest {

        val request = BosDeviceInfoRpc.ModeInfoRequest.newBuilder()

        // A Kotlin null yields a request with subscribe at its builder default.
        if (json == null) {
            return request.build()
        }

        val requestObject = json.asJsonObject

        // has() is true for a key whose value is JSON null. The extra check stops {"subscribe":
        // null} from reaching asBoolean, so that input leaves subscribe at its default, the same
        // as a missing key.
        if (requestObject.has("subscribe") && requestObject.get("subscribe") !is JsonNull) {
            request.subscribe = requestObject.get("subscribe").asBoolean
        }

        return request.build()
    }
}
