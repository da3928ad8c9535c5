/*
 * Converts between a JSON object and DraneRixPackage. fromJson uses selectName to read keys in any
 * order into nullable locals and ignores unknown keys. It builds the package only after the object
 * closes and every local is set. toJson writes the six keys back in a fixed order. The name table
 * and the when indices in fromJson must stay aligned.
 */
package com.rentenia.feature.rentanex.domain.model.dranerix

import app.dranerix.DraneRixSttPackage
import app.tts.model.DraneRixTtsPackage
import app.vad.DraneRixVadPackage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for DraneRixPackage. All six keys are required, and none may be JSON null. Nested
 * stt, tts and vad objects are parsed by the adapters the given Moshi supplies.
 */
internal class DraneRixPackageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixPackage>() {
    /**
     * Indices 0 to 5 here are the branch numbers in fromJson; the entries are JSON keys, which is
     * why total_size_bytes keeps its snake_case spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language",
        "version",
        "total_size_bytes",
        "stt",
        "tts",
        "vad",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "language")

    /**
     * Uses Long's primitive class, so a JSON number such as 1048576 becomes totalSizeInBytes =
     * 1048576.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "totalSizeInBytes")

    /**
     * Nested adapters are fetched from the Moshi when this adapter is built, so that Moshi must
     * already be able to supply one for each package type.
     */
    private val draneRixSttPackageAdapter: JsonAdapter<DraneRixSttPackage> =
        moshi.adapter<DraneRixSttPackage>(DraneRixSttPackage::class.java, emptySet(), "sttPackage")

    private val draneRixTtsPackageAdapter: JsonAdapter<DraneRixTtsPackage> =
        moshi.adapter<DraneRixTtsPackage>(DraneRixTtsPackage::class.java, emptySet(), "ttsPackage")

    private val draneRixVadPackageAdapter: JsonAdapter<DraneRixVadPackage> =
        moshi.adapter<DraneRixVadPackage>(DraneRixVadPackage::class.java, emptySet(), "vadPackage")

    override fun toString(): String = "GeneratedJsonAdapter(DraneRixPackage)"

    override fun fromJson(reader: JsonReader): DraneRixPackage {
        // Locals start null to mark keys not yet seen; a repeated key overwrites the earlier
        // value.
        var language: String? = null
        var version: String? = null
        var totalSizeInBytes: Long? = null
        var sttPackage: DraneRixSttPackage? = null
        var ttsPackage: DraneRixTtsPackage? = null
        var vadPackage: DraneRixVadPackage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised key and its whole value are skipped, even when that value is
                    // an object or an array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> language =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)

                1 -> version =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)

                // Error reports carry both the Kotlin name and the JSON key, here totalSizeInBytes
                // and total_size_bytes, because the two differ.
                2 -> totalSizeInBytes = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalSizeInBytes",
                    "total_size_bytes",
                    reader,
                )

                // A nested object is handed whole to its own adapter, which consumes it up to its
                // closing brace before the loop reads the next key.
                3 -> sttPackage = this.draneRixSttPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sttPackage",
                    "stt",
                    reader,
                )

                4 -> ttsPackage = this.draneRixTtsPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ttsPackage",
                    "tts",
                    reader,
                )

                5 -> vadPackage = this.draneRixVadPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vadPackage",
                    "vad",
                    reader,
                )
            }
        }
        // After the object closes, missingProperty is thrown for the first null local in argument
        // order, e.g. if language is present but version is absent, the error reports version.
        reader.endObject()
        return DraneRixPackage(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            totalSizeInBytes = totalSizeInBytes ?: throw Util.missingProperty(
                "totalSizeInBytes",
                "total_size_bytes",
                reader,
            ),
            sttPackage = sttPackage ?: throw Util.missingProperty("sttPackage", "stt", reader),
            ttsPackage = ttsPackage ?: throw Util.missingProperty("ttsPackage", "tts", reader),
            vadPackage = vadPackage ?: throw Util.missingProperty("vadPackage", "vad", reader),
        )
    }

    override fun toJson(writer: JsonWriter, draneRixPackage: DraneRixPackage?) {
        // Writing null directly is refused; a nullable package must go through nullSafe, as the
        // message says.
        if (draneRixPackage == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, since none is nullable, and the key names match the table
        // used for reading.
        writer.beginObject()
        writer.name("language")
        this.stringAdapter.toJson(writer, draneRixPackage.language)
        writer.name("version")
        this.stringAdapter.toJson(writer, draneRixPackage.version)
        writer.name("total_size_bytes")
        this.longAdapter.toJson(writer, draneRixPackage.totalSizeInBytes)
        writer.name("stt")
        this.draneRixSttPackageAdapter.toJson(writer, draneRixPackage.sttPackage)
        writer.name("tts")
        this.draneRixTtsPackageAdapter.toJson(writer, draneRixPackage.ttsPackage)
        writer.name("vad")
        this.draneRixVadPackageAdapter.toJson(writer, draneRixPackage.vadPackage)
        writer.endObject()
    }
}
