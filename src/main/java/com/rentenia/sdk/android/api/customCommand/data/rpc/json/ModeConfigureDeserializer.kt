/*
 * Builds a hearing ModeConfigure message from a JSON object, copying activate, gain, preset and
 * mode only when their keys are present; absent keys leave the builder defaults.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ModeConfigureDeserializer : JsonDeserializer<BosHearing.ModeConfigure> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosHearing.ModeConfigure {

        val modeConfigureReq = BosHearing.ModeConfigure.newBuilder()

        // A Kotlin null, as opposed to a JSON object, gives a message with every field at its
        // default.
        if (json == null) {
            return modeConfigureReq.build()
        }

        // asJsonObject throws if the element is an array or a primitive, so callers must pass an
        // object.
        val modeConfigureReqObject = json.asJsonObject

        if (modeConfigureReqObject.has("activate")) {
            modeConfigureReq.activate = modeConfigureReqObject.get("activate").asBoolean
        }

        if (modeConfigureReqObject.has("gain")) {
            // asInt also parses numeric strings, so "gain": "3" sets 3.
            modeConfigureReq.gain = modeConfigureReqObject.get("gain").asInt
        }

        if (modeConfigureReqObject.has("preset")) {
            modeConfigureReq.preset = modeConfigureReqObject.get("preset").asInt
        }

        if(modeConfigureReqObject.has("mode")) {
            // mode must be a string that spells a Mode constant name exactly, because valueOf
            // throws on any other name.
            modeConfigureReq.mode = BosHearing.Mode.valueOf(modeConfigureReqObject.get("mode").asString)
        }

        return modeConfigureReq.build()
    }
}
