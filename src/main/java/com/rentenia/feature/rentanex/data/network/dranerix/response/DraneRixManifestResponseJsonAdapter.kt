/*
 * Reads and writes DraneRixManifestResponse as a JSON object with the single key audioappmodel.
 * The value is handled by the DraneRixAudioAppModelResponse adapter taken from Moshi. fromJson
 * skips every other key and fails if audioappmodel is null or absent. toJson writes only that key.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DraneRixManifestResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DraneRixManifestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audioappmodel")

  private val draneRixAudioAppModelResponseAdapter: JsonAdapter<DraneRixAudioAppModelResponse> =
      moshi.adapter(DraneRixAudioAppModelResponse::class.java, emptySet(), "audioAppModel")

  override fun fromJson(reader: JsonReader): DraneRixManifestResponse {
    var audioAppModel: DraneRixAudioAppModelResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property audioAppModel and its JSON key audioappmodel, which
        // differ only in case.
        0 -> audioAppModel = draneRixAudioAppModelResponseAdapter.fromJson(reader) ?:
            throw unexpectedNull("audioAppModel", "audioappmodel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last object read is the one kept.
    return DraneRixManifestResponse(
        audioAppModel = audioAppModel ?: throw missingProperty("audioAppModel", "audioappmodel",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraneRixManifestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audioappmodel")
    draneRixAudioAppModelResponseAdapter.toJson(writer, value_.audioAppModel)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the finished label (21 + 24 + 1 characters).
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DraneRixManifestResponse").append(')') }
}
