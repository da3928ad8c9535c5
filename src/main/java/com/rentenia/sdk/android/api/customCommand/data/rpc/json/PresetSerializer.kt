package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale

class PresetSerializer : JsonSerializer<BosMimiRpc.Preset> {

    override fun serialize(
        src: BosMimiRpc.Preset?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val obj = JsonObject()

        obj.addProperty("id", src?.id)

        // Bytes print as two-digit uppercase hex joined by single spaces (the form
        // PresetDeserializer reads), and negative bytes print unsigned: 10 and -1 give "0A FF".
        src?.value?.toByteArray()?.let {
            obj.addProperty(
                "value",
                it.joinToString(" ") { byte -> "%02X".format(Locale.ROOT, byte) }
            )
        }


        return obj
    }
}
