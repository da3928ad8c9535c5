/*
 * Converts AudioAppManifestWakeWordResponse to and from a JSON object with three required string
 * keys: identifier, phrase and agentId. fromJson reads the keys in any order into local nullables
 * and skips unknown keys. It builds the object only after all three have been seen with non-null
 * values. toJson writes the same three keys back in a fixed order, using one shared String adapter
 * for every field.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class AudioAppManifestWakeWordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioAppManifestWakeWordResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "phrase", "agentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): AudioAppManifestWakeWordResponse {
        reader.beginObject()

        var identifier: String? = null
        var phrase: String? = null
        var agentId: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed; that
            // key's name and value are then skipped so extra fields in the body do not fail
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("identifier", "identifier", reader)

                1 -> phrase = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("phrase", "phrase", reader)

                2 -> agentId = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("agentId", "agentId", reader)
            }
        }
        reader.endObject()

        // These checks run after endObject, so a key absent from the object fails here, with
        // identifier reported before phrase and agentId.
        if (identifier == null) throw JsonReaderErrors.missingProperty("identifier", "identifier", reader)
        if (phrase == null) throw JsonReaderErrors.missingProperty("phrase", "phrase", reader)
        if (agentId == null) throw JsonReaderErrors.missingProperty("agentId", "agentId", reader)

        return AudioAppManifestWakeWordResponse(identifier, phrase, agentId)
    }

    override fun toJson(writer: JsonWriter, value: AudioAppManifestWakeWordResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("phrase")
        stringAdapter.toJson(writer, value.phrase)
        writer.name("agentId")
        stringAdapter.toJson(writer, value.agentId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioAppManifestWakeWordResponse)"
}
