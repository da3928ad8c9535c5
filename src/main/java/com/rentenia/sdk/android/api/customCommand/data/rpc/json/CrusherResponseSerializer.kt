/*
 * Writes a crusher response as JSON, with isActive under "state" and intensity under "level".
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CrusherResponseSerializer : JsonSerializer<BosCrusher.CrusherResponse> {

    override fun serialize(
        src: BosCrusher.CrusherResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // Unlike CrusherRequestSerializer, "state" here is a raw JSON boolean rather than a name
        // string, so code that reads responses must expect true or false.
        jsonObject.addProperty(
            Constants.Bass.STATE,
            src?.isActive
        )
        jsonObject.addProperty(
            Constants.Bass.LEVEL,
            src?.intensity
        )

        return jsonObject
    }

}
