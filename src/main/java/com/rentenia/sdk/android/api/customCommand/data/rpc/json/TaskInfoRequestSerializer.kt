/*
 * Writes a BosTestDiagnostics.TaskInfoRequest to JSON for Gson as a one-key object holding the
 * gender's enum constant name, the form TaskInfoRequestDeserializer reads back.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TaskInfoRequestSerializer : JsonSerializer<BosTestDiagnostics.TaskInfoRequest> {
    override fun serialize(src: BosTestDiagnostics.TaskInfoRequest?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement {

        val jsonObject = JsonObject()
        // If src is null, addProperty receives a null string, so "gender" is written as JSON null
        // rather than left out.
        jsonObject.addProperty("gender", src?.gender?.name)

        return jsonObject
    }
}
