/*
 * Serializes a PEQReadConfResponse as name, id and editable plus a bandsList array. Each band is
 * handed to the Gson context, so the band's own adapter decides its shape.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PEQReadConfResponseSerializer : JsonSerializer<BosHearing.PEQReadConfResponse> {

    override fun serialize(
        src: BosHearing.PEQReadConfResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val peqReadConfResponse = JsonObject()

        // A null source writes these three keys as JSON null.
        peqReadConfResponse.addProperty("name", src?.name)
        peqReadConfResponse.addProperty("id", src?.id)
        peqReadConfResponse.addProperty("editable", src?.editable)

        val bandsArray = JsonArray()
        src?.bandsList?.forEach {  bands ->
           bandsArray.add(context?.serialize(bands))
        }
        peqReadConfResponse.add("bandsList", bandsArray)

        return peqReadConfResponse
    }
}
