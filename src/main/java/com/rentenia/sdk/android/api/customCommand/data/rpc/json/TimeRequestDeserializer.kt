/*
 * Builds a BosDeviceInfoRpc.TimeRequest from JSON for Gson and fills whichever parts the object
 * carries. A "calendar" object is handed back to Gson's context, and a "timestamp" number is
 * wrapped in a Timestamp message.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TimeRequestDeserializer : JsonDeserializer<BosDeviceInfoRpc.TimeRequest> {
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?):
            BosDeviceInfoRpc.TimeRequest {

        val builder = BosDeviceInfoRpc.TimeRequest.newBuilder()

        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        // Parsing through the context uses whatever adapter the Gson instance has for
        // CalendarTime. Without a context the key is ignored, and a null result leaves the
        // calendar unset.
        if (jsonObject.has("calendar") && context != null) {
            val calendar = context.deserialize<BosDeviceInfoRpc.CalendarTime>(
                    jsonObject.get("calendar"), BosDeviceInfoRpc.CalendarTime::class.java)
            if (calendar != null) {
                builder.calendar = calendar
            }
        }
        if (jsonObject.has("timestamp")) {
            val timestamp = jsonObject.get("timestamp").asLong
            // setTimestamp is given the nested builder, which builds the inner message. For
            // {"timestamp": 1700} the request holds a Timestamp whose timestamp is 1700.
            builder.setTimestamp(BosDeviceInfoRpc.Timestamp.newBuilder()
                    .setTimestamp(timestamp))
        }

        return builder.build()
    }
}
