/*
 * Reads and writes a DraneRixSttPackageAssetsResponse as a JSON object whose single required
 * string key, model_path, is stored in the modelUrl property.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class DraneRixSttPackageAssetsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DraneRixSttPackageAssetsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model_path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modelUrl")

  public override fun fromJson(reader: JsonReader): DraneRixSttPackageAssetsResponse {
    var modelUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key returns -1 and is skipped together with its value. A repeated model_path
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null throws at once. An absent key is caught only after the object ends,
        // below.
        0 -> modelUrl = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("modelUrl",
            "model_path", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DraneRixSttPackageAssetsResponse(modelUrl = modelUrl ?: throw
        JsonReaderErrors.missingProperty("modelUrl", "model_path", reader))
  }

  /**
   * Rejects a null value, so nullable fields need a nullSafe wrapper of this adapter, as the
   * message says.
   */
  public override fun toJson(writer: JsonWriter, value_: DraneRixSttPackageAssetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model_path")
    stringAdapter.toJson(writer, value_.modelUrl)
    writer.endObject()
  }

  /**
   * 54 is the exact length: 21 for the prefix, 32 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DraneRixSttPackageAssetsResponse").append(')') }
}
