/*
 * Writes a MemoryInfoRequest as a JSON object with "stackOutputLimit" and the gender's enum name,
 * which is the shape MemoryInfoRequestDeserializer reads back.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class MemoryInfoRequestSerializer : JsonSerializer<MemoryInfoRequest> {
    override fun serialize(src: MemoryInfoRequest?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val json = JsonObject()
        // With a null src both properties are still written, as JSON nulls.
        json.addProperty("stackOutputLimit", src?.stackOutputLimit)
        json.addProperty("gender", src?.gender?.name)
        return json
    }
}
