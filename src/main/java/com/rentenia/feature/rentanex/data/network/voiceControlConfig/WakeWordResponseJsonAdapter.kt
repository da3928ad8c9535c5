/*
 * Turns a JSON object into a WakeWordResponse and back. fromJson reads the object's keys in
 * whatever order they arrive and matches each one against a fixed name table. It parses each value
 * with one of four shared value adapters into a nullable local. Only after the object closes does
 * it check that all seven locals were filled, and then it builds the response. toJson writes every
 * property back under the same seven keys in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.voiceControlConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WakeWordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WakeWordResponse>() {
    /**
     * Key table for selectName: a key's position here is the index the when branches in fromJson
     * match on, so reordering this list without renumbering those branches would put values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "wwType",
        "wakeWord",
        "phrases",
        "supportedCommands",
        "prompt",
        "uiText",
        "confidenceLevel",
    )

    /**
     * One string adapter serves wwType, wakeWord and uiText alike, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "wwType")

    /**
     * Parses a JSON array of strings; it is reused for both phrases and supportedCommands.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "phrases",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "prompt")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "confidenceLevel")

    override fun toString(): String = "GeneratedJsonAdapter(WakeWordResponse)"

    override fun fromJson(reader: JsonReader): WakeWordResponse {
        // Each local stays null until its key is seen; a duplicate key simply overwrites the
        // earlier value, so the last occurrence wins.
        var wwType: String? = null
        var wakeWord: String? = null
        var phrases: List<String>? = null
        var comands: List<String>? = null
        var prompt: Boolean? = null
        var uiText: String? = null
        var confidenceLevel: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their value and ignored, e.g.
                    // "extra": [1, 2] leaves every local unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails at once through
                // unexpectedNull, rather than being treated as absent.
                0 -> wwType =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wwType", "wwType", reader)
                1 -> wakeWord =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wakeWord", "wakeWord", reader)
                2 -> phrases =
                    this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrases", "phrases", reader)
                3 -> comands = this.listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supportedCommands", "supportedCommands", reader)
                4 -> prompt = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "prompt",
                    "prompt",
                    reader
                )
                5 -> uiText =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiText", "uiText", reader)
                // Any JSON number is accepted here, e.g. 0.75 or 1, the latter read as 1.0.
                6 -> confidenceLevel =
                    this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "confidenceLevel",
                        "confidenceLevel",
                        reader
                    )
            }
        }
        // The reader leaves the object here, before the required-key check, which throws
        // missingProperty for the first absent key in constructor argument order, e.g. wakeWord
        // when only wwType was sent.
        reader.endObject()

        return WakeWordResponse(
            wwType = wwType ?: throw Util.missingProperty("wwType", "wwType", reader),
            wakeWord = wakeWord ?: throw Util.missingProperty("wakeWord", "wakeWord", reader),
            phrases = phrases ?: throw Util.missingProperty("phrases", "phrases", reader),
            supportedCommands = comands
                ?: throw Util.missingProperty("supportedCommands", "supportedCommands", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            uiText = uiText ?: throw Util.missingProperty("uiText", "uiText", reader),
            confidenceLevel = confidenceLevel ?: throw Util.missingProperty(
                "confidenceLevel",
                "confidenceLevel",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: WakeWordResponse?) {
        // This adapter cannot write null itself; callers holding a nullable response need the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the name table, though fromJson does not depend on
        // key order.
        writer.beginObject()
        writer.name("wwType")
        this.stringAdapter.toJson(writer, value.wwType)
        writer.name("wakeWord")
        this.stringAdapter.toJson(writer, value.wakeWord)
        writer.name("phrases")
        this.listOfStringAdapter.toJson(writer, value.phrases)
        writer.name("supportedCommands")
        this.listOfStringAdapter.toJson(writer, value.supportedCommands)
        writer.name("prompt")
        this.booleanAdapter.toJson(writer, value.prompt)
        writer.name("uiText")
        this.stringAdapter.toJson(writer, value.uiText)
        writer.name("confidenceLevel")
        this.doubleAdapter.toJson(writer, value.confidenceLevel)
        writer.endObject()
    }
}
