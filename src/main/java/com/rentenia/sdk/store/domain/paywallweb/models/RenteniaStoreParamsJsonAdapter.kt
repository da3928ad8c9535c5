/*
 * Converts RenteniaStoreParams to and from JSON objects for Moshi. Reading matches each name
 * against a fixed option list, keeps matched values in nullable locals, and builds the object only
 * after endObject, so key order in the input does not matter. Unknown names are skipped, while an
 * explicit null or an absent key throws a JsonDataException naming the field. Writing emits all
 * seven fields in declaration order through the same two delegate adapters.
 */
package com.rentenia.sdk.store.domain.paywallweb.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenteniaStoreParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RenteniaStoreParams>() {
    /**
     * Positions here must match the when branches in fromJson, so version is 0 and deepLinkUrl is
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "deviceId",
            "bundleId", "firmwareVersion", "brand", "model", "deepLinkUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    /**
     * One String delegate with a nullable type serves all six string fields, so each call site
     * checks for null itself.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): RenteniaStoreParams {
        // Null marks a field not yet seen; a repeated key simply overwrites the earlier value.
        var version: Int? = null
        var deviceId: String? = null
        var bundleId: String? = null
        var firmwareVersion: String? = null
        var brand: String? = null
        var model: String? = null
        var deepLinkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched option index, or -1 for a name outside options.
            when (reader.selectName(options)) {
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // The value must be consumed as well, or the next selectName would land on it
                // instead of a name.
                reader.skipValue()
              }
              0 -> {
                // A JSON null throws immediately, so "version": null fails even if a later key
                // supplies a number.
                version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
              }
              1 -> {
                deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                    "deviceId", reader)
              }
              2 -> {
                bundleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId",
                    "bundleId", reader)
              }
              3 -> {
                firmwareVersion = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("firmwareVersion", "firmwareVersion", reader)
              }
              4 -> {
                brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
                    "brand", reader)
              }
              5 -> {
                model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                    "model", reader)
              }
              6 -> {
                deepLinkUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deepLinkUrl", "deepLinkUrl", reader)
              }
            }
        }
        reader.endObject()
        // Arguments are checked in declaration order, so an object lacking both brand and model
        // reports brand.
        return RenteniaStoreParams(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            bundleId = bundleId ?: throw Util.missingProperty("bundleId", "bundleId", reader),
            firmwareVersion = firmwareVersion ?: throw Util.missingProperty("firmwareVersion",
            "firmwareVersion", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            deepLinkUrl = deepLinkUrl ?: throw Util.missingProperty("deepLinkUrl", "deepLinkUrl",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RenteniaStoreParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written literally and must stay identical to the options list, or written
        // output could not be read back.
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)

        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)

        writer.name("bundleId")
        stringAdapter.toJson(writer, value_.bundleId)

        writer.name("firmwareVersion")
        stringAdapter.toJson(writer, value_.firmwareVersion)

        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)

        writer.name("model")
        stringAdapter.toJson(writer, value_.model)

        writer.name("deepLinkUrl")
        stringAdapter.toJson(writer, value_.deepLinkUrl)

        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(RenteniaStoreParams)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RenteniaStoreParams").append(')') }
}
