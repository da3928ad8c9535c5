/*
 * Builds a PEQConfigure message from JSON. id, clear, persist and activate are copied when
 * present. bandsList is turned into PEQBand messages through the Gson context, so whatever adapter
 * that Gson instance has for PEQBand decides how each band is read.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PEQConfigureDeserializer : JsonDeserializer<BosHearing.PEQConfigure> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosHearing.PEQConfigure {

        val peqConfigure = BosHearing.PEQConfigure.newBuilder()

        if (json == null) {
            return peqConfigure.build()
        }

        val peqConfigureObject = json.asJsonObject

        if (peqConfigureObject.has("id")) {
            peqConfigure.id = peqConfigureObject.get("id").asInt
        }

        if (peqConfigureObject.has("clear")) {
            peqConfigure.clear = peqConfigureObject.get("clear").asBoolean
        }

        if (peqConfigureObject.has("persist")) {
            peqConfigure.persist = peqConfigureObject.get("persist").asBoolean
        }

        if (peqConfigureObject.has("activate")) {
            peqConfigure.activate = peqConfigureObject.get("activate").asBoolean
        }

        if (peqConfigureObject.has("bandsList")) {
            // getAsJsonArray casts the value, so a bandsList that is not an array throws
            // ClassCastException.
            peqConfigure.addAllBands(peqConfigureObject.getAsJsonArray("bandsList").map {
                // filterNotNull drops null results, including every element when context is null.
                // For example, three bands with a null context give an empty bands list; the bands
                // that remain keep their array order.
                context?.deserialize<BosHearing.PEQBand>(it, BosHearing.PEQBand::class.java)
            }.filterNotNull())
        }

        return peqConfigure.build()
    }
}
