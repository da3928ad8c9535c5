/*
 * Writes a crusher read request as a JSON object that holds only its subscribe flag, the
 * counterpart of CrusherReadRequestDeserializer.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CrusherReadRequestSerializer : JsonSerializer<BosCrusher.CrusherReadRequest> {

    override fun serialize(
        src: BosCrusher.CrusherReadRequest?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // The key is always written, so a round trip through the deserializer restores the flag.
        // With a null src the value becomes JsonNull.
        jsonObject.addProperty(
            Constants.Bass.SUBSCRIBE,
            src?.subscribe
        )

        return jsonObject
    }

}
