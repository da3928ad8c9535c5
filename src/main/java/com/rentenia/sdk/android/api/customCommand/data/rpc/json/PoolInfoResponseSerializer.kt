/*
 * Turns a pool-info response into JSON with "type", "incompleteReport" and an "infoList" array.
 * The array holds one object per entry, and each object copies five fields under the same names.
 * The output format is fixed here; it does not go through the serialization context.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PoolInfoResponseSerializer : JsonSerializer<BosTestDiagnostics.PoolInfoResponse> {

    override fun serialize(
        src: BosTestDiagnostics.PoolInfoResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val obj = JsonObject()
        obj.addProperty("type", src?.type?.name)
        // Written as a JSON boolean, or as JSON null when src is null.
        obj.addProperty("incompleteReport", src?.incompleteReport)
        val infoList = src?.infoList
        // Serialize repeated field
        val jsonArray = JsonArray()
        // A null or empty list still yields "infoList": [], so readers can rely on the key being
        // present.
        if (!infoList.isNullOrEmpty()) {
            for (item in infoList) {
                val infoObj = JsonObject()

                infoObj.addProperty("peak", item.peak)
                infoObj.addProperty("occupied", item.occupied)
                infoObj.addProperty("blockSize", item.blockSize)
                infoObj.addProperty("idealSize", item.idealSize)
                infoObj.addProperty("numberOfBlocks", item.numberOfBlocks)

                jsonArray.add(infoObj)
            }
        }
        obj.add("infoList", jsonArray)


        return obj
    }
}
