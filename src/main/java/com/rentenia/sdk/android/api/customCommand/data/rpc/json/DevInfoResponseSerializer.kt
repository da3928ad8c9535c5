/*
 * Flattens a device-info response protobuf into a JSON object with one string, number or boolean
 * property per field, under fixed key names. A null source makes every value null, which
 * addProperty stores as JSON null.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.DevInfoResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.UUID

internal class DevInfoResponseSerializer : JsonSerializer<DevInfoResponse> {
    override fun serialize(src: DevInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonObject().apply {
            addProperty("type", src?.type)
            // The gender enum goes out as its constant name, not its number.
            addProperty("gender", src?.gender?.name)
            addProperty("sn", src?.sn)
            addProperty("bosver", src?.bosver)
            addProperty("fwver", src?.fwver)
            addProperty("hwver", src?.hwver)
            addProperty("sdkver", src?.sdkver)
            addProperty("manufacturer", src?.manufacturer)
            addProperty("model", src?.model)
            addProperty("modelNumber", src?.modelNumber)
            addProperty(
                    "did",
                    src?.did?.toByteArray()?.let {
                        // The id bytes are not emitted raw: nameUUIDFromBytes hashes them with MD5
                        // into a name-based UUID string, so equal bytes always give equal text.
                        UUID.nameUUIDFromBytes(it).toString()
                    }
            )
        }
}
