/*
 * Reads and writes the playback object for QuariDexManifestConfigPlaybackResponse and hands the
 * androidMode value to Moshi's String adapter. fromJson records the field while it scans the keys.
 * It builds the object only after endObject has consumed the closing brace.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

public class QuariDexManifestConfigPlaybackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuariDexManifestConfigPlaybackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("androidMode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "androidMode")

  override fun fromJson(reader: JsonReader): QuariDexManifestConfigPlaybackResponse {
    var androidMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of androidMode in options. An explicit JSON null is rejected
        // here, but a missing key is rejected only after the loop.
        0 -> androidMode = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("androidMode", "androidMode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader in step for the next key, so
          // unrecognised keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuariDexManifestConfigPlaybackResponse(
        androidMode = androidMode ?: throw JsonReaderErrors.missingProperty("androidMode", "androidMode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuariDexManifestConfigPlaybackResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("androidMode")
    stringAdapter.toJson(writer, value_.androidMode)
    writer.endObject()
  }

  /**
   * The number only presizes the builder and does not limit the text. The result is a fixed label
   * naming the handled type.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("QuariDexManifestConfigPlaybackResponse").append(')')
  }
}
