/*
 * Serializes a diagnostics Models message as {"modelList": [...]}, holding only each model's name
 * in list order.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ModelsSerializer : JsonSerializer<BosTestDiagnostics.Models> {

    override fun serialize(
        src: BosTestDiagnostics.Models?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val model = JsonObject()

        val modelArray = JsonArray()
        // A null source or an empty list still writes "modelList" as an empty array, so the key is
        // present in every output.
        src?.modelList?.forEach { m ->
            modelArray.add(m.name)
        }
        model.add("modelList", modelArray)

        return model
    }
}
