/*
 * Reads and writes SpeechProcessingResponse as a JSON object with keys onDeviceModelURL and
 * useCloudLanguages. Both fields are nullable, so fromJson has no required keys and never fails
 * for a missing one: {} yields both fields null. toJson writes the two keys in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeechProcessingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpeechProcessingResponse>() {
  /**
   * Index 0 is onDeviceModelURL and 1 is useCloudLanguages, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onDeviceModelURL",
      "useCloudLanguages")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "onDeviceModelURL")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useCloudLanguages")

  override fun fromJson(reader: JsonReader): SpeechProcessingResponse {
    var onDeviceModelURL: String? = null
    var useCloudLanguages: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> onDeviceModelURL = nullableStringAdapter.fromJson(reader)
        // The boxed Boolean adapter keeps an explicit null as null, so it reads the same as an
        // absent key.
        1 -> useCloudLanguages = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Input that is not an object still fails at beginObject, and endObject succeeds only after
    // every key has been read or skipped.
    reader.endObject()
    return SpeechProcessingResponse(
        onDeviceModelURL = onDeviceModelURL,
        useCloudLanguages = useCloudLanguages,
    )
  }

  override fun toJson(writer: JsonWriter, response: SpeechProcessingResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onDeviceModelURL")
    nullableStringAdapter.toJson(writer, response.onDeviceModelURL)
    writer.name("useCloudLanguages")
    nullableBooleanAdapter.toJson(writer, response.useCloudLanguages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SpeechProcessingResponse)"
}
