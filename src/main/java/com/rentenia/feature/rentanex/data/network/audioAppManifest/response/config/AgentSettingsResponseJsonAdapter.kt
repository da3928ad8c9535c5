/*
 * Reads and writes AgentSettingsResponse with Moshi by matching four JSON names to two nested
 * adapters. fromJson walks the object once and stores each known block in a nullable local,
 * skipping unknown names. It builds the response only after the whole object is read, so an
 * explicit null and a missing key raise different errors. One nested adapter serves both toggle
 * blocks and the other serves both language blocks. toJson writes the same four names in a fixed
 * order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.core2.CommonHelpers
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class AgentSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AgentSettingsResponse>() {

    /**
     * The order of names sets the index selectName returns: 0 autoCopy, 1 responseNotification, 2
     * inputLanguage, 3 outputLanguage. Reordering them without changing the when branches would
     * store blocks in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "autoCopy",
        "responseNotification",
        "inputLanguage",
        "outputLanguage"
    )

    /**
     * One instance decodes both autoCopy and responseNotification.
     */
    private val booleanSettingResponseAdapter: JsonAdapter<BooleanSettingResponse> =
        moshi.adapter(BooleanSettingResponse::class.java, emptySet(), "autoCopy")

    private val languageSettingsResponseAdapter: JsonAdapter<LanguageSettingsResponse> =
        moshi.adapter(
            LanguageSettingsResponse::class.java,
            emptySet(),
            "inputLanguage"
        )

    /**
     * Names may come in any order. If a name repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AgentSettingsResponse {
        var autoCopy: BooleanSettingResponse? = null
        var responseNotification: BooleanSettingResponse? = null
        var inputLanguage: LanguageSettingsResponse? = null
        var outputLanguage: LanguageSettingsResponse? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a known key throws unexpectedNull here, before the
                // missing-key checks run.
                0 -> autoCopy =
                    booleanSettingResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "autoCopy",
                        "autoCopy",
                        reader
                    )

                1 -> responseNotification =
                    booleanSettingResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "responseNotification",
                        "responseNotification",
                        reader
                    )

                2 -> inputLanguage =
                    languageSettingsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "inputLanguage",
                        "inputLanguage",
                        reader
                    )

                3 -> outputLanguage =
                    languageSettingsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "outputLanguage",
                        "outputLanguage",
                        reader
                    )

                // Unknown name: skip it together with its value.
                -1 -> {
                    // selectName returns -1 for a name not in options and leaves that name unread.
                    // The name must be skipped before its value so the reader moves past both.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The required checks below run in declaration order, so the error names the first absent
        // block. For example, an object with only outputLanguage reports autoCopy.
        reader.endObject()

        return AgentSettingsResponse(
            autoCopy = autoCopy ?: throw JsonReaderErrors.missingProperty("autoCopy", "autoCopy", reader),
            responseNotification = responseNotification
                ?: throw JsonReaderErrors.missingProperty(
                    "responseNotification",
                    "responseNotification",
                    reader
                ),
            inputLanguage = inputLanguage
                ?: throw JsonReaderErrors.missingProperty("inputLanguage", "inputLanguage", reader),
            outputLanguage = outputLanguage
                ?: throw JsonReaderErrors.missingProperty("outputLanguage", "outputLanguage", reader),
        )
    }

    /**
     * A null value is rejected here. Writing a nullable value needs the adapter wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AgentSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("autoCopy")
        booleanSettingResponseAdapter.toJson(writer, value.autoCopy)
        writer.name("responseNotification")
        booleanSettingResponseAdapter.toJson(writer, value.responseNotification)
        writer.name("inputLanguage")
        languageSettingsResponseAdapter.toJson(writer, value.inputLanguage)
        writer.name("outputLanguage")
        languageSettingsResponseAdapter.toJson(writer, value.outputLanguage)
        writer.endObject()
    }

    /**
     * 43 is the length of the returned text.
     */
    override fun toString(): String = CommonHelpers.buildStringWithCapacity(
        43,
        "GeneratedJsonAdapter(AgentSettingsResponse)"
    )
}
