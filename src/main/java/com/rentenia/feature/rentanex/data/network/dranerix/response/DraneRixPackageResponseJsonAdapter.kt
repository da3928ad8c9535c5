/*
 * Converts a package JSON object to and from DraneRixPackageResponse with Moshi's streaming reader
 * and writer. Keys may arrive in any order. The two strings and the long go through shared basic
 * adapters, and the stt, tts and vad objects go to adapters that the Moshi instance supplies for
 * their types. Each field waits in a nullable local until the object closes, so an explicit null
 * fails at its own key, while an absent key fails only after the whole object has been read.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response

import com.rentenia.feature.rentanex.data.network.dranerix.response.stt.DraneRixSttPackageResponse
import com.rentenia.feature.rentanex.data.network.dranerix.response.tts.DraneRixTtsPackageResponse
import com.rentenia.feature.rentanex.data.network.dranerix.response.vad.DraneRixVadPackageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class DraneRixPackageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DraneRixPackageResponse>() {
  /**
   * selectName returns a key's position in this list, so "version" gives 1 and "vad" gives 5. The
   * when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "version",
      "total_size_bytes", "stt", "tts", "vad")

  /**
   * One string adapter reads and writes both language and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalSizeInBytes")

  private val draneRixSttPackageResponseAdapter: JsonAdapter<DraneRixSttPackageResponse> =
      moshi.adapter(DraneRixSttPackageResponse::class.java, emptySet(), "sttPackage")

  private val draneRixTtsPackageResponseAdapter: JsonAdapter<DraneRixTtsPackageResponse> =
      moshi.adapter(DraneRixTtsPackageResponse::class.java, emptySet(), "ttsPackage")

  private val draneRixVadPackageResponseAdapter: JsonAdapter<DraneRixVadPackageResponse> =
      moshi.adapter(DraneRixVadPackageResponse::class.java, emptySet(), "vadPackage")

  public override fun fromJson(reader: JsonReader): DraneRixPackageResponse {
    var language: String? = null
    var version: String? = null
    var totalSizeInBytes: Long? = null
    var sttPackage: DraneRixSttPackageResponse? = null
    var ttsPackage: DraneRixTtsPackageResponse? = null
    var vadPackage: DraneRixVadPackageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1 and is left unread. A key seen twice is read twice, and the
      // later value wins.
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("language", "language", reader)

        1 -> version = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("version",
            "version", reader)

        2 -> totalSizeInBytes = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("totalSizeInBytes", "total_size_bytes", reader)

        3 -> sttPackage = draneRixSttPackageResponseAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("sttPackage", "stt", reader)

        4 -> ttsPackage = draneRixTtsPackageResponseAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("ttsPackage", "tts", reader)

        5 -> vadPackage = draneRixVadPackageResponseAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("vadPackage", "vad", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue drops its whole
          // value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six fields are required. If several are absent, the first in this argument order throws,
    // naming both its property and its JSON key.
    return DraneRixPackageResponse(
        language = language ?: throw JsonReaderErrors.missingProperty("language", "language", reader),
        version = version ?: throw JsonReaderErrors.missingProperty("version", "version", reader),
        totalSizeInBytes = totalSizeInBytes ?: throw JsonReaderErrors.missingProperty("totalSizeInBytes",
            "total_size_bytes", reader),
        sttPackage = sttPackage ?: throw JsonReaderErrors.missingProperty("sttPackage", "stt", reader),
        ttsPackage = ttsPackage ?: throw JsonReaderErrors.missingProperty("ttsPackage", "tts", reader),
        vadPackage = vadPackage ?: throw JsonReaderErrors.missingProperty("vadPackage", "vad", reader)
    )
  }

  /**
   * Writes all six keys in a fixed order, whatever order they were read in. A null response is
   * rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: DraneRixPackageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("total_size_bytes")
    longAdapter.toJson(writer, value_.totalSizeInBytes)
    writer.name("stt")
    draneRixSttPackageResponseAdapter.toJson(writer, value_.sttPackage)
    writer.name("tts")
    draneRixTtsPackageResponseAdapter.toJson(writer, value_.ttsPackage)
    writer.name("vad")
    draneRixVadPackageResponseAdapter.toJson(writer, value_.vadPackage)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for the prefix with its
   * parenthesis, 23 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DraneRixPackageResponse").append(')') }
}
