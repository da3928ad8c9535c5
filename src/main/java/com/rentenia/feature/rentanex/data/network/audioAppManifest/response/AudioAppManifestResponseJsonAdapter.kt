/*
 * Reads and writes AudioAppManifestResponse as a JSON object for Moshi. The constructor builds one
 * child adapter per field type, and every call reuses them. fromJson walks the object's keys and
 * matches each one by index against a fixed name table, keeping the last value seen for each key
 * and skipping unknown keys. It then builds the response and fails if version, type or ui never
 * got a value. toJson writes all nine keys in declaration order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response

import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio.AudioAppManifestAudioResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config.AudioAppManifestConfigResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut.AudioAppManifestShortcutsResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AudioAppManifestResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioAppManifestResponse>() {
  /**
   * The position of each name here is the number selectName returns, so reordering this list means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "version", "type",
      "analyticsType", "wakeWords", "ui", "audio", "config", "shortcuts")

  /**
   * Shared by appId and analyticsType. The non-nullable stringAdapter below serves both version
   * and type in the same way.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * The list type is built with Types.newParameterizedType so the element type survives erasure
   * and each element is read by its own adapter.
   */
  private val nullableListOfAudioAppManifestWakeWordResponseAdapter:
      JsonAdapter<List<AudioAppManifestWakeWordResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AudioAppManifestWakeWordResponse::class.java), emptySet(), "wakeWords")

  /**
   * Declared non-null, yet its fromJson can still return null for a JSON null, which is why the ui
   * branch checks the result.
   */
  private val audioAppManifestUiResponseAdapter: JsonAdapter<AudioAppManifestUiResponse> =
      moshi.adapter(AudioAppManifestUiResponse::class.java, emptySet(), "ui")

  private val nullableAudioAppManifestAudioResponseAdapter:
      JsonAdapter<AudioAppManifestAudioResponse?> =
      moshi.adapter(AudioAppManifestAudioResponse::class.java, emptySet(), "audio")

  private val nullableAudioAppManifestConfigResponseAdapter:
      JsonAdapter<AudioAppManifestConfigResponse?> =
      moshi.adapter(AudioAppManifestConfigResponse::class.java, emptySet(), "config")

  private val nullableAudioAppManifestShortcutsResponseAdapter:
      JsonAdapter<AudioAppManifestShortcutsResponse?> =
      moshi.adapter(AudioAppManifestShortcutsResponse::class.java, emptySet(), "shortcuts")

  @Suppress("LocalVariableName")
  public override fun fromJson(reader: JsonReader): AudioAppManifestResponse {
    var appId: String? = null
    var version: String? = null
    var type: String? = null
    var analyticsType: String? = null
    var wakeWords: List<AudioAppManifestWakeWordResponse>? = null
    var ui: AudioAppManifestUiResponse? = null
    var audio: AudioAppManifestAudioResponse? = null
    var config: AudioAppManifestConfigResponse? = null
    var shortcuts: AudioAppManifestShortcutsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 when the key is unknown, such as an
      // extra "id": 5, whose name and value are then skipped. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> appId = nullableStringAdapter.fromJson(reader)
        1 -> {
          version = stringAdapter.fromJson(reader)
          // An explicit "version": null fails here at once. A missing version key only fails after
          // the object ends.
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        3 -> analyticsType = nullableStringAdapter.fromJson(reader)
        4 -> wakeWords = nullableListOfAudioAppManifestWakeWordResponseAdapter.fromJson(reader)
        5 -> {
          ui = audioAppManifestUiResponseAdapter.fromJson(reader)
          if (ui == null) {
            throw Util.unexpectedNull("ui", "ui", reader)
          }
        }
        6 -> audio = nullableAudioAppManifestAudioResponseAdapter.fromJson(reader)
        7 -> config = nullableAudioAppManifestConfigResponseAdapter.fromJson(reader)
        8 -> shortcuts = nullableAudioAppManifestShortcutsResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject. A payload with version and ui but no
    // type key reaches this point and fails on "type".
    var _result = AudioAppManifestResponse(
      appId = appId,
      version = version ?: throw Util.missingProperty("version", "version", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      analyticsType = analyticsType,
      wakeWords = wakeWords,
      ui = ui ?: throw Util.missingProperty("ui", "ui", reader),
      audio = audio,
      config = config,
      shortcuts = shortcuts
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: AudioAppManifestResponse?) {
    // A null value is rejected instead of being written as JSON null. Callers that need null
    // output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key name is written even when its value is null, so how a null field shows up in the
    // output is left to the writer and the child adapters.
    writer.beginObject()
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("analyticsType")
    nullableStringAdapter.toJson(writer, value_.analyticsType)
    writer.name("wakeWords")
    nullableListOfAudioAppManifestWakeWordResponseAdapter.toJson(writer, value_.wakeWords)
    writer.name("ui")
    audioAppManifestUiResponseAdapter.toJson(writer, value_.ui)
    writer.name("audio")
    nullableAudioAppManifestAudioResponseAdapter.toJson(writer, value_.audio)
    writer.name("config")
    nullableAudioAppManifestConfigResponseAdapter.toJson(writer, value_.config)
    writer.name("shortcuts")
    nullableAudioAppManifestShortcutsResponseAdapter.toJson(writer, value_.shortcuts)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 24 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AudioAppManifestResponse").append(')') }
}
