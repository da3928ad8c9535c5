/*
 * Reads and writes LanguageSettingsResponse as a JSON object with keys isAvailable, default and
 * available. fromJson routes each known key to the adapter for its type, skips the rest and
 * requires isAvailable before it builds the result. The available array goes through a list
 * adapter that reads every element with the LanguageItemSettingResponse adapter, so one bad entry
 * fails the whole parse.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as JsonTypes
import com.squareup.moshi.internal.Util as JsonReaderErrors

class LanguageSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguageSettingsResponse>() {
  /**
   * These indices drive fromJson: 0 is isAvailable, 1 is default and 2 is available.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "default",
      "available")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "default")

  /**
   * Moshi builds this adapter for List<LanguageItemSettingResponse> from the parameterized type.
   * It returns null for a JSON null, so a null available does not become an empty list.
   */
  private val nullableListOfLanguageItemSettingResponseAdapter:
      JsonAdapter<List<LanguageItemSettingResponse>?> =
      moshi.adapter(JsonTypes.newParameterizedType(List::class.java,
      LanguageItemSettingResponse::class.java), emptySet(), "available")

  override fun fromJson(reader: JsonReader): LanguageSettingsResponse {
    var isAvailable: Boolean? = null
    var default: String? = null
    var available: List<LanguageItemSettingResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("isAvailable", "isAvailable", reader)
        1 -> default = nullableStringAdapter.fromJson(reader)
        // An entry without code, as in {"available": [{"label": "x"}]}, fails here. [] gives an
        // empty list, while an absent key leaves null.
        2 -> available = nullableListOfLanguageItemSettingResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanguageSettingsResponse(
        isAvailable = isAvailable ?: throw JsonReaderErrors.missingProperty("isAvailable",
            "isAvailable", reader),
        default = default,
        available = available,
    )
  }

  override fun toJson(writer: JsonWriter, response: LanguageSettingsResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, response.isAvailable)
    writer.name("default")
    nullableStringAdapter.toJson(writer, response.default)
    writer.name("available")
    nullableListOfLanguageItemSettingResponseAdapter.toJson(writer, response.available)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LanguageSettingsResponse)"
}
