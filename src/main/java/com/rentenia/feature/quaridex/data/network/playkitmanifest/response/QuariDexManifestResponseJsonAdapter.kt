/*
 * Parses and writes the top-level manifest object. fromJson walks the keys once, stores each
 * recognised value in a local and skips the rest. It checks the required fields only after the
 * closing brace. Nested ui, shortcuts and config values go to adapters that Moshi resolves for
 * their types when this adapter is constructed.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

public class QuariDexManifestResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuariDexManifestResponse>() {
  /**
   * Order matters: selectName returns a key's position in this list, and the branches in fromJson
   * are keyed on those positions, 0 to 4.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("version", "type", "ui", "shortcuts", "config")

  /**
   * One String adapter serves both version and type.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "version")

  private val quariDexManifestUiResponseAdapter: JsonAdapter<QuariDexManifestUiResponse> =
      moshi.adapter(QuariDexManifestUiResponse::class.java, emptySet(), "ui")

  /**
   * Shortcuts and config use nullable adapters, so a JSON null is accepted and stored as null
   * instead of raising an error.
   */
  private val nullableQuariDexManifestShortcutsResponseAdapter:
      JsonAdapter<QuariDexManifestShortcutsResponse?> =
      moshi.adapter(QuariDexManifestShortcutsResponse::class.java, emptySet(),
      "shortcuts")

  private val nullableQuariDexManifestConfigResponseAdapter:
      JsonAdapter<QuariDexManifestConfigResponse?> =
      moshi.adapter(QuariDexManifestConfigResponse::class.java, emptySet(),
      "config")

  override fun fromJson(reader: JsonReader): QuariDexManifestResponse {
    var version: String? = null
    var type: String? = null
    var ui: QuariDexManifestUiResponse? = null
    var shortcuts: QuariDexManifestShortcutsResponse? = null
    var config: QuariDexManifestConfigResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings reject an explicit null at once. If a key repeats, the later value
        // overwrites the earlier one.
        0 -> version = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("version", "version", reader)

        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("type", "type", reader)

        2 -> ui = quariDexManifestUiResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("ui", "ui", reader)

        // An absent key and an explicit null both leave shortcuts null.
        3 -> shortcuts = nullableQuariDexManifestShortcutsResponseAdapter.fromJson(reader)

        4 -> config = nullableQuariDexManifestConfigResponseAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"version":"1","type":"x"} gets through the loop but then throws
    // missingProperty for ui, because version and type are set while ui is still null.
    return QuariDexManifestResponse(
        version = version ?: throw JsonReaderErrors.missingProperty("version", "version", reader),
        type = type ?: throw JsonReaderErrors.missingProperty("type", "type", reader),
        ui = ui ?: throw JsonReaderErrors.missingProperty("ui", "ui", reader),
        shortcuts = shortcuts,
        config = config
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuariDexManifestResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("ui")
    quariDexManifestUiResponseAdapter.toJson(writer, value_.ui)
    // A null shortcuts or config is passed to its adapter as it is. Whether the key then appears
    // in the output depends on the writer's serializeNulls setting.
    writer.name("shortcuts")
    nullableQuariDexManifestShortcutsResponseAdapter.toJson(writer, value_.shortcuts)
    writer.name("config")
    nullableQuariDexManifestConfigResponseAdapter.toJson(writer, value_.config)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuariDexManifestResponse").append(')')
  }
}
