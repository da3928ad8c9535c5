/*
 * Writes a crusher request as JSON, turning isActive into a name through the imported toState and
 * copying intensity under "level".
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import app.ui.util.toState
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CrusherRequestSerializer : JsonSerializer<BosCrusher.CrusherRequest> {

    override fun serialize(
        src: BosCrusher.CrusherRequest?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // A null src carries through the safe calls and writes JsonNull under "state".
        jsonObject.addProperty(
            Constants.Bass.STATE,
            src
                ?.isActive
                ?.toState()
                ?.name
        )
        jsonObject.addProperty(
            Constants.Bass.LEVEL,
            src?.intensity
        )

        return jsonObject
    }

}
