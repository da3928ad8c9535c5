/*
 * Reads a DraneRixTtsPackageAssetsResponse from a JSON object key by key and writes it back with
 * the same six keys. fromJson matches each name against options and decodes its value with one of
 * two String adapters, both built once from the given Moshi. It keeps each property in a nullable
 * local until the object has been read. A required key that holds JSON null fails at once with
 * unexpectedNull, and a required key that is absent fails after the object closes with
 * missingProperty. Unknown keys are skipped, so extra fields do not stop parsing.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

/**
 * Reads and writes DraneRixTtsPackageAssetsResponse as a JSON object, rejecting a missing or null
 * required key with an error naming both the property and the key.
 */
public class DraneRixTtsPackageAssetsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixTtsPackageAssetsResponse>() {

    /**
     * The position of a name in this list is the index that selectName returns, so the order must
     * match the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "espeak_ng_data",
        "voices_path",
        "lexicon_path",
        "dict_dir_path",
        "model_path",
        "tokens_path",
    )

    /**
     * Shared by all three required properties. The last argument labels errors raised while
     * looking up the adapter, so it names espeakNgDataUrl even though the adapter serves modelUrl
     * and tokensUrl too.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "espeakNgDataUrl"
    )

    /**
     * Requests the same String type as stringAdapter but is typed nullable, so the three optional
     * entries can take a JSON null without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "voicesUrl"
    )

    override fun fromJson(reader: JsonReader): DraneRixTtsPackageAssetsResponse {
        var espeakNgDataUrl: String? = null
        var voicesUrl: String? = null
        var lexiconUrl: String? = null
        var dictDirUrl: String? = null
        var modelUrl: String? = null
        var tokensUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an optional key that never appears
            // leaves its local null.
            when (reader.selectName(options)) {
                0 -> {
                    espeakNgDataUrl = stringAdapter.fromJson(reader)
                    if (espeakNgDataUrl == null) {
                        throw JsonReaderErrors.unexpectedNull("espeakNgDataUrl", "espeak_ng_data", reader)
                    }
                }
                1 -> {
                    voicesUrl = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    lexiconUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    dictDirUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    modelUrl = stringAdapter.fromJson(reader)
                    if (modelUrl == null) {
                        throw JsonReaderErrors.unexpectedNull("modelUrl", "model_path", reader)
                    }
                }
                5 -> {
                    tokensUrl = stringAdapter.fromJson(reader)
                    if (tokensUrl == null) {
                        throw JsonReaderErrors.unexpectedNull("tokensUrl", "tokens_path", reader)
                    }
                }
                -1 -> {
                    // On no match, selectName returns -1 without consuming the name, so the name
                    // must be skipped before its value or the reader would fall out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"model_path":"m","tokens_path":"t","extra":1} selects 4, 5 and -1, which
        // leaves espeakNgDataUrl null, so this throws missingProperty for espeakNgDataUrl and
        // espeak_ng_data.
        if (espeakNgDataUrl == null) {
            throw JsonReaderErrors.missingProperty("espeakNgDataUrl", "espeak_ng_data", reader)
        }
        if (modelUrl == null) {
            throw JsonReaderErrors.missingProperty("modelUrl", "model_path", reader)
        }
        if (tokensUrl == null) {
            throw JsonReaderErrors.missingProperty("tokensUrl", "tokens_path", reader)
        }

        // The checks above smart-cast the three required locals to non-null, which the
        // constructor's non-null parameters need.
        return DraneRixTtsPackageAssetsResponse(
            espeakNgDataUrl = espeakNgDataUrl,
            voicesUrl = voicesUrl,
            lexiconUrl = lexiconUrl,
            dictDirUrl = dictDirUrl,
            modelUrl = modelUrl,
            tokensUrl = tokensUrl,
        )
    }

    override fun toJson(writer: JsonWriter, draneRixTtsPackageAssetsResponse: DraneRixTtsPackageAssetsResponse?) {
        if (draneRixTtsPackageAssetsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all six keys in a fixed order. For the three nullable entries, the writer's
        // serializeNulls setting decides whether a null is written or its key is dropped.
        writer.beginObject()
        writer.name("espeak_ng_data")
        stringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.espeakNgDataUrl)
        writer.name("voices_path")
        nullableStringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.voicesUrl)
        writer.name("lexicon_path")
        nullableStringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.lexiconUrl)
        writer.name("dict_dir_path")
        nullableStringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.dictDirUrl)
        writer.name("model_path")
        stringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.modelUrl)
        writer.name("tokens_path")
        stringAdapter.toJson(writer, draneRixTtsPackageAssetsResponse.tokensUrl)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter").append('(').append("DraneRixTtsPackageAssetsResponse").append(')')
        }
}
