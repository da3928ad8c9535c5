/*
 * Builds one PEQ band from a JSON object. q and gain are read as floats and frequency as an int,
 * each set only when its key is present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PEQBandDeserializer : JsonDeserializer<BosHearing.PEQBand> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosHearing.PEQBand {

        val peqBand = BosHearing.PEQBand.newBuilder()

        if (json == null) {
            return peqBand.build()
        }

        val peqBandObject = json.asJsonObject

        if (peqBandObject.has("q")) {
            // asFloat also parses numeric strings, so "q": "0.7" gives 0.7f.
            peqBand.q = peqBandObject.get("q").asFloat
        }

        if (peqBandObject.has("gain")) {
            peqBand.gain = peqBandObject.get("gain").asFloat
        }

        if (peqBandObject.has("frequency")) {
            // frequency is read as an int, and Gson's number conversion truncates a fractional
            // value, so 1000.5 becomes 1000.
            peqBand.frequency = peqBandObject.get("frequency").asInt
        }

        return peqBand.build()
    }
}
