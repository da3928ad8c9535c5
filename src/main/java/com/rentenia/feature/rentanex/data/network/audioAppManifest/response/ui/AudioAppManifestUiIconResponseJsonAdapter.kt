/*
 * Reads and writes AudioAppManifestUiIconResponse as a JSON object with four required fields.
 * fromJson collects each value into a nullable local as its name appears, in any order, and skips
 * unknown names. After endObject it throws for any field never seen. toJson always writes all four
 * fields in a fixed order. Each field type has its own adapter, fetched once from Moshi when this
 * adapter is built and reused on every call.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AudioAppManifestUiIconResponseJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<AudioAppManifestUiIconResponse>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is url, 1 backgroundGradient, 2
   * gradientAngle and 3 clipsToBounds.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("url", "backgroundGradient", "gradientAngle", "clipsToBounds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * The List<String> type is built at runtime because a class literal alone cannot carry the
   * element type; Moshi's list adapter then reads a JSON array of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(
      List::class.java,
      String::class.java,
    ),
    emptySet(),
    "backgroundGradient"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gradientAngle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "clipsToBounds")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AudioAppManifestUiIconResponse {
    reader.beginObject()

    var url: String? = null
    var backgroundGradient: List<String>? = null
    // Nullable boxed locals let null mean "not seen yet", so a real angle of 0 or a false flag is
    // still told apart from an absent field.
    var gradientAngle: Int? = null
    var clipsToBounds: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("url", "url", reader)
        1 -> backgroundGradient = listOfStringAdapter.fromJson(reader)
          ?: throw unexpectedNull("backgroundGradient", "backgroundGradient", reader)
        // Reading goes through JsonReader.nextInt, which fails on a number that is not exactly an
        // int, such as 45.5.
        2 -> gradientAngle = intAdapter.fromJson(reader)
          ?: throw unexpectedNull("gradientAngle", "gradientAngle", reader)
        3 -> clipsToBounds = booleanAdapter.fromJson(reader)
          ?: throw unexpectedNull("clipsToBounds", "clipsToBounds", reader)
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return AudioAppManifestUiIconResponse(
      url = url ?: throw missingProperty("url", "url", reader),
      backgroundGradient = backgroundGradient ?: throw missingProperty("backgroundGradient", "backgroundGradient", reader),
      gradientAngle = gradientAngle ?: throw missingProperty("gradientAngle", "gradientAngle", reader),
      clipsToBounds = clipsToBounds ?: throw missingProperty("clipsToBounds", "clipsToBounds", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AudioAppManifestUiIconResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("backgroundGradient")
    listOfStringAdapter.toJson(writer, value_.backgroundGradient)
    writer.name("gradientAngle")
    intAdapter.toJson(writer, value_.gradientAngle)
    writer.name("clipsToBounds")
    booleanAdapter.toJson(writer, value_.clipsToBounds)
    writer.endObject()
  }

  /**
   * Capacity 52 is the exact length of the result: 21 characters of prefix, 30 of the class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("AudioAppManifestUiIconResponse").append(')')
  }
}
