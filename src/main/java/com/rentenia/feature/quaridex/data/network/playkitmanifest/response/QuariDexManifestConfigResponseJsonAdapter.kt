/*
 * Converts the config JSON object, which holds one required playback object, to and from
 * QuariDexManifestConfigResponse. The nested value is parsed by the adapter Moshi supplies for
 * QuariDexManifestConfigPlaybackResponse. A missing or null androidMode inside it therefore fails
 * in that inner adapter before this one returns.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

public class QuariDexManifestConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuariDexManifestConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playback")

  /**
   * Resolved from the Moshi instance once, at construction, so every parse reuses the same nested
   * adapter.
   */
  private val quariDexManifestConfigPlaybackResponseAdapter: JsonAdapter<QuariDexManifestConfigPlaybackResponse> =
      moshi.adapter(QuariDexManifestConfigPlaybackResponse::class.java, emptySet(),
      "playback")

  override fun fromJson(reader: JsonReader): QuariDexManifestConfigResponse {
    var playback: QuariDexManifestConfigPlaybackResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for playback fails at once. An omitted key falls through to the
        // missingProperty check after the loop.
        0 -> playback = quariDexManifestConfigPlaybackResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("playback", "playback", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuariDexManifestConfigResponse(
        playback = playback ?: throw JsonReaderErrors.missingProperty("playback", "playback", reader)
    )
  }

  /**
   * Writes the single playback key. A null top-level value is refused, so callers that need
   * nullable output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: QuariDexManifestConfigResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("playback")
    quariDexManifestConfigPlaybackResponseAdapter.toJson(writer, value_.playback)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("QuariDexManifestConfigResponse").append(')')
  }
}
