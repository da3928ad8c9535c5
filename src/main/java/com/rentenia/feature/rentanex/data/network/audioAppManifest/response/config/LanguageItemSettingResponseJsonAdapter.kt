/*
 * Reads and writes LanguageItemSettingResponse as a JSON object with keys code and label. fromJson
 * collects each known key into a local and skips any other key with its value. It then builds the
 * response once the object closes, and fails if code never arrived. toJson writes both keys, code
 * first.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class LanguageItemSettingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguageItemSettingResponse>() {
  /**
   * Index 0 is code and 1 is label, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): LanguageItemSettingResponse {
    var code: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null, as in {"code": null}, fails here and the error carries the key's path. An
        // absent label simply stays null.
        0 -> code = stringAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("code", "code", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, so for {"code": "en",
          // "x": [1]} the x entry is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanguageItemSettingResponse(
        code = code ?: throw JsonReaderErrors.missingProperty("code", "code", reader),
        label = label,
    )
  }

  override fun toJson(writer: JsonWriter, response: LanguageItemSettingResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, response.code)
    writer.name("label")
    // A null label is written as JSON null, or the pair is dropped when the writer does not
    // serialize nulls.
    nullableStringAdapter.toJson(writer, response.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LanguageItemSettingResponse)"
}
