/*
 * Builds a diagnostics PoolInfoRequest from JSON, mapping the "type" and "gender" strings onto
 * their enum constants by name. Either key may be left out, which keeps the builder default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PoolInfoRequestDeserializer : JsonDeserializer<BosTestDiagnostics.PoolInfoRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosTestDiagnostics.PoolInfoRequest {

        val poolInfo = BosTestDiagnostics.PoolInfoRequest.newBuilder()

        if (json == null) {
            return poolInfo.build()
        }

        val poolRequestObject = json.asJsonObject

        if (poolRequestObject.has("type")) {
            // valueOf matches the exact constant name, so a value in another case or an unknown
            // name throws instead of setting a default.
            poolInfo.type = BosTestDiagnostics.PoolReportType.valueOf(poolRequestObject.get("type").asString)
        }

        if (poolRequestObject.has("gender")) {
            // gender follows the same exact-name rule, using the Gender enum from
            // BosGenderRpcTypes rather than one from BosTestDiagnostics.
            poolInfo.gender = BosGenderRpcTypes.Gender.valueOf(poolRequestObject.get("gender").asString)
        }

        return poolInfo.build()
    }
}
