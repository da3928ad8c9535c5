/*
 * Builds a feature info request from JSON, setting the feature id from the "fid" key when present
 * and otherwise leaving it at the protobuf default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosFeatureRpc.GetInfoRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FeatureGetInfoRequestDeserializer : JsonDeserializer<GetInfoRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GetInfoRequest =
        GetInfoRequest.newBuilder().apply {
            json?.asJsonObject?.apply {
                if (has("fid")) {
                    // A numeric primitive is accepted too, because asString returns its text form.
                    fid = get("fid").asString
                }
            }
        }.build()
}
