/*
 * Turns a crusher config response into a JSON object with two bass keys, renaming the protobuf
 * fields intensityReadOnly and maxIntensity to is_level_read_only and max_level.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CrusherConfigResponseSerializer : JsonSerializer<BosCrusher.CrusherConfigResponse> {

    override fun serialize(
        src: BosCrusher.CrusherConfigResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // A null src makes both values null, which Gson's addProperty stores as JsonNull rather
        // than skipping the key.
        jsonObject.addProperty(
            Constants.Bass.IS_LEVEL_READ_ONLY,
            src?.intensityReadOnly
        )
        jsonObject.addProperty(
            Constants.Bass.MAX_LEVEL,
            src?.maxIntensity
        )

        return jsonObject
    }

}
