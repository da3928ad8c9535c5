/*
 * Builds a streaming-start request from JSON. The stream id is copied as an int. The "source" name
 * is wrapped into a DataSource and the "transport" name into a TransportChannel, and the two
 * framing flags are booleans. The JSON is flatter than the message, so each name string becomes a
 * small nested message holding just that one field.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StreamingStartRequestDeserializer :
    JsonDeserializer<BosDataStreamer.StreamingStartRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosDataStreamer.StreamingStartRequest {
        // Starting from the default instance's builder gives the same empty builder as newBuilder;
        // a null element returns that empty request.
        val builder = BosDataStreamer.StreamingStartRequest.getDefaultInstance().toBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("sid")) {
            builder.sid = obj.get("sid").asInt
        }

        // A plain string such as "mic" becomes a DataSource whose name alone is set. Any other
        // DataSource fields stay at their defaults.
        if (obj.has("source")) {
            val sourceName = obj.get("source").asString
            builder.source = BosDataStreamer.DataSource.newBuilder()
                .setName(sourceName)
                .build()
        }

        // The "transport" key fills the channel field, not a field of the same name, through a
        // TransportChannel holding only that string.
        if (obj.has("transport")) {
            val transportName = obj.get("transport").asString
            builder.channel = BosDataStreamer.TransportChannel.newBuilder()
                .setTransport(transportName)
                .build()
        }

        // These two keys are snake_case, unlike the camelCase keys used elsewhere. JSON using
        // "bosPppFraming" or "rtpFraming" is ignored here.
        if (obj.has("bos_ppp_framing")){
            builder.bosPppFraming = obj.get("bos_ppp_framing").asBoolean
        }

        if (obj.has("rtp_framing")){
            builder.rtpFraming = obj.get("rtp_framing").asBoolean
        }

        return builder.build()
    }
}
