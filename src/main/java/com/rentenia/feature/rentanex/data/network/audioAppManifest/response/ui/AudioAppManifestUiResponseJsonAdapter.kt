/*
 * Reads and writes AudioAppManifestUiResponse as a JSON object and hands the nested icon object to
 * the icon adapter obtained from Moshi. fromJson accepts names in any order and ignores unknown
 * ones. It requires url, title and icon, while webSocketURL and bannerURL may be absent or null.
 * toJson emits all five names in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AudioAppManifestUiResponseJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<AudioAppManifestUiResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("url", "title", "icon", "webSocketURL", "bannerURL")

  /**
   * Shared by url and title; the elvis after each call turns a JSON null into an unexpectedNull
   * error instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Nested icon objects are parsed by this adapter, so an icon missing any of its four fields
   * fails the whole UI object.
   */
  private val audioAppManifestUiIconResponseAdapter: JsonAdapter<AudioAppManifestUiIconResponse> =
    moshi.adapter(AudioAppManifestUiIconResponse::class.java, emptySet(), "icon")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null is stored as is for both
   * optional fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "webSocketURL")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AudioAppManifestUiResponse {
    reader.beginObject()

    var url: String? = null
    var title: String? = null
    var icon: AudioAppManifestUiIconResponse? = null
    var webSocketURL: String? = null
    var bannerUrl: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("url", "url", reader)
        1 -> title = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("title", "title", reader)
        2 -> icon = audioAppManifestUiIconResponseAdapter.fromJson(reader)
          ?: throw unexpectedNull("icon", "icon", reader)
        3 -> webSocketURL = nullableStringAdapter.fromJson(reader) // nullable
        // As with webSocketURL, a later duplicate replaces an earlier value, even when a null
        // replaces a string.
        4 -> bannerUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Absent optional names leave their locals null, so they reach the constructor as null without
    // any error.
    return AudioAppManifestUiResponse(
      url = url ?: throw missingProperty("url", "url", reader),
      title = title ?: throw missingProperty("title", "title", reader),
      icon = icon ?: throw missingProperty("icon", "icon", reader),
      webSocketURL = webSocketURL, // null ok
      bannerUrl = bannerUrl
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AudioAppManifestUiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    audioAppManifestUiIconResponseAdapter.toJson(writer, value_.icon)
    // The name is written even for a null value; whether the pair appears in the output depends on
    // the writer's serializeNulls setting.
    writer.name("webSocketURL")
    nullableStringAdapter.toJson(writer, value_.webSocketURL)
    writer.name("bannerURL")
    nullableStringAdapter.toJson(writer, value_.bannerUrl)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length of the result: a 21-character prefix, a 26-character name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("AudioAppManifestUiResponse").append(')')
  }
}
