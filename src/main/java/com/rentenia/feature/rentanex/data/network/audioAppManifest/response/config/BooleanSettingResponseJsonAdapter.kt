/*
 * Converts between a JSON object with the keys isAvailable and default and a
 * BooleanSettingResponse. fromJson reads each key into a local, skips unknown keys and builds the
 * response after the object closes. toJson always writes both keys, isAvailable first. isAvailable
 * must be present and non-null, while default may be absent or null.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class BooleanSettingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BooleanSettingResponse>() {
  /**
   * The order here fixes the indices matched in fromJson: 0 is isAvailable and 1 is default.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "default")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

  override fun fromJson(reader: JsonReader): BooleanSettingResponse {
    var isAvailable: Boolean? = null
    var default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last value wins, because each match overwrites the local. A JSON
        // null for isAvailable is rejected rather than stored.
        0 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("isAvailable", "isAvailable", reader)
        1 -> default = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"default": true}, isAvailable is still null here and the parse fails. For
    // {"isAvailable": false}, the result has default = null.
    return BooleanSettingResponse(
        isAvailable = isAvailable ?: throw JsonReaderErrors.missingProperty("isAvailable",
            "isAvailable", reader),
        default = default,
    )
  }

  override fun toJson(writer: JsonWriter, response: BooleanSettingResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, response.isAvailable)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, response.default)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BooleanSettingResponse)"
}
