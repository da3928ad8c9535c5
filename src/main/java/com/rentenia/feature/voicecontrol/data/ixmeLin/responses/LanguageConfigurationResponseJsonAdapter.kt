/*
 * Reads and writes LanguageConfigurationResponse as a JSON object with Moshi. The constructor gets
 * one nested adapter per field type from the given Moshi, and fromJson and toJson both go through
 * them. fromJson maps each key to an index through a fixed options table, skips unknown keys,
 * accepts a null dictionary but rejects an explicit null list. Absent lists become empty. toJson
 * always writes all six keys in one fixed order.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types.newParameterizedType as parameterizedType

class LanguageConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanguageConfigurationResponse>() {
    /**
     * The position of each name is the index that selectName returns, so this order must stay in
     * step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dictionaryWW",
        "dictionaryCommand",
        "dictionaryTelephony",
        "controlCommands",
        "telephonyCommands",
        "wakeWords"
    )

    /**
     * One adapter serves all three dictionary fields; the name argument only labels the field in
     * Moshi's error messages.
     */
    private val nullableLanguageDictionaryResponseAdapter: JsonAdapter<LanguageDictionaryResponse?> =
        moshi.adapter(LanguageDictionaryResponse::class.java, emptySet(), "dictionaryWW")

    /**
     * Shared by controlCommands and telephonyCommands, which have the same element type.
     */
    private val listOfLanguageVoiceCommandResponseAdapter: JsonAdapter<List<LanguageVoiceCommandResponse>> =
        moshi.adapter(parameterizedType(List::class.java, LanguageVoiceCommandResponse::class.java), emptySet(), "controlCommands")

    private val listOfLanguageWakeWordResponseAdapter: JsonAdapter<List<LanguageWakeWordResponse>> =
        moshi.adapter(parameterizedType(List::class.java, LanguageWakeWordResponse::class.java), emptySet(), "wakeWords")

    /**
     * If a key appears twice, the later value replaces the earlier one, because each branch just
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): LanguageConfigurationResponse {
        // Locals start null so that an absent key can be told apart and given its default when the
        // object is built.
        var dictionaryWW: LanguageDictionaryResponse? = null
        var dictionaryCommand: LanguageDictionaryResponse? = null
        var dictionaryTelephony: LanguageDictionaryResponse? = null
        var controlCommands: List<LanguageVoiceCommandResponse>? = null
        var telephonyCommands: List<LanguageVoiceCommandResponse>? = null
        var wakeWords: List<LanguageWakeWordResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // A JSON null here is kept and leaves the dictionary null.
                0 -> dictionaryWW = nullableLanguageDictionaryResponseAdapter.fromJson(reader)

                1 -> dictionaryCommand = nullableLanguageDictionaryResponseAdapter.fromJson(reader)

                2 -> dictionaryTelephony = nullableLanguageDictionaryResponseAdapter.fromJson(reader)

                // An absent key is allowed, but an explicit null is rejected: {"controlCommands":
                // null} throws, while {} gives an empty list.
                3 -> controlCommands = listOfLanguageVoiceCommandResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "controlCommands",
                        "controlCommands",
                        reader
                    )

                4 -> telephonyCommands = listOfLanguageVoiceCommandResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "telephonyCommands",
                        "telephonyCommands",
                        reader
                    )

                5 -> wakeWords = listOfLanguageWakeWordResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "wakeWords",
                        "wakeWords",
                        reader
                    )

                -1 -> {
                    // The unknown name and its whole value, nested objects included, are consumed
                    // so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject only succeeds once every key of the object has been read.
        reader.endObject()
        // Lists that never appeared fall back to empty, matching the class defaults.
        return LanguageConfigurationResponse(
            dictionaryWW = dictionaryWW,
            dictionaryCommand = dictionaryCommand,
            dictionaryTelephony = dictionaryTelephony,
            controlCommands = controlCommands ?: emptyList(),
            telephonyCommands = telephonyCommands ?: emptyList(),
            wakeWords = wakeWords ?: emptyList()
        )
    }

    /**
     * A null value is refused here; callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LanguageConfigurationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time in the same order, so the output can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("dictionaryWW")
        nullableLanguageDictionaryResponseAdapter.toJson(writer, value.dictionaryWW)
        writer.name("dictionaryCommand")
        nullableLanguageDictionaryResponseAdapter.toJson(writer, value.dictionaryCommand)
        writer.name("dictionaryTelephony")
        nullableLanguageDictionaryResponseAdapter.toJson(writer, value.dictionaryTelephony)
        writer.name("controlCommands")
        listOfLanguageVoiceCommandResponseAdapter.toJson(writer, value.controlCommands)
        writer.name("telephonyCommands")
        listOfLanguageVoiceCommandResponseAdapter.toJson(writer, value.telephonyCommands)
        writer.name("wakeWords")
        listOfLanguageWakeWordResponseAdapter.toJson(writer, value.wakeWords)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the text is fixed and names the target class.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("LanguageConfigurationResponse")
        append(')')
    }
}
