/*
 * Builds a media-player PlaybackInfoRequest from JSON. subscribe and positionUpdateRate are copied
 * independently, so either can be given without the other.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PlaybackInfoRequestDeserializer : JsonDeserializer<BosMediaPlayerRpc.PlaybackInfoRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosMediaPlayerRpc.PlaybackInfoRequest {

        val playbackInfo = BosMediaPlayerRpc.PlaybackInfoRequest.newBuilder()

        if (json == null) {
            return playbackInfo.build()
        }

        val playbackInfoObject = json.asJsonObject

        if (playbackInfoObject.has("subscribe")) {
            // A missing key leaves the builder default rather than forcing false.
            playbackInfo.subscribe = playbackInfoObject.get("subscribe").asBoolean
        }

        if (playbackInfoObject.has("positionUpdateRate")) {
            // positionUpdateRate is read through asInt, so 500, "500" and 500.9 all become 500.
            playbackInfo.positionUpdateRate = playbackInfoObject.get("positionUpdateRate").asInt
        }

        return playbackInfo.build()
    }
}
