/*
 * Converts between DraneRixSttPackageParamsResponse and a JSON object whose only known key is
 * "eot", handing the nested value to an adapter taken from the supplied Moshi. fromJson matches
 * each key against options by index, keeps the last "eot" it sees and skips any other key. The
 * response is built only after the closing brace, so both a null and an absent "eot" end in an
 * exception. toJson writes the single key back.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import java.io.IOException

class DraneRixSttPackageParamsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraneRixSttPackageParamsResponse>() {
    /**
     * Index 0 here must stay in step with the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eot")

    private val draneRixSttPackageParamsEndOfTurnResponseAdapter:
            JsonAdapter<DraneRixSttPackageParamsEndOfTurnResponse> =
        moshi.adapter(
            DraneRixSttPackageParamsEndOfTurnResponse::class.java,
            emptySet(),
            "endOfTurn"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DraneRixSttPackageParamsResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DraneRixSttPackageParamsResponse {
        var endOfTurn: DraneRixSttPackageParamsEndOfTurnResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null fails right here instead of waiting for the missing-property
                // check after the loop.
                0 -> endOfTurn =
                    draneRixSttPackageParamsEndOfTurnResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull(
                            "endOfTurn", "eot",
                            reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endOfTurn can still be null here only when no "eot" key appeared in the object.
        return DraneRixSttPackageParamsResponse(
            endOfTurn = endOfTurn
                ?: throw JsonReaderErrors.missingProperty("endOfTurn", "eot", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DraneRixSttPackageParamsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eot")
        draneRixSttPackageParamsEndOfTurnResponseAdapter.toJson(writer, value_.endOfTurn)
        writer.endObject()
    }
}
