/*
 * Builds a flat JSON object for a pool-info request, writing its "type" and "gender" enums as
 * their constant names. A null request, or a null enum, gives a JSON null under that key.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PoolInfoRequestSerializer : JsonSerializer<BosTestDiagnostics.PoolInfoRequest> {

    override fun serialize(
        src: BosTestDiagnostics.PoolInfoRequest?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val obj = JsonObject()
        obj.addProperty("type", src?.type?.name)
        obj.addProperty("gender", src?.gender?.name)
        return obj
    }
}
