/*
 * Reads and writes AudioProfileResponse as a JSON object with the keys id, defaults, thinkingLoop
 * and prompts, each handled by a child adapter taken from Moshi. fromJson matches keys by their
 * position in options, skips unknown keys, and records in a bit mask whether defaults appeared.
 * When it did, the constructor is called directly. Otherwise the Kotlin default-argument
 * constructor is looked up once by reflection, cached, and told through the mask to fill in the
 * default.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import java.lang.reflect.Constructor

public class AudioProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "defaults", "thinkingLoop",
      "prompts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val voiceDefaultsResponseAdapter: JsonAdapter<VoiceDefaultsResponse> =
      moshi.adapter(VoiceDefaultsResponse::class.java, emptySet(), "defaults")

  private val nullableThinkingLoopResponseAdapter: JsonAdapter<ThinkingLoopResponse?> =
      moshi.adapter(ThinkingLoopResponse::class.java, emptySet(), "thinkingLoop")

  private val audioProfilePromptsResponseAdapter: JsonAdapter<AudioProfilePromptsResponse> =
      moshi.adapter(AudioProfilePromptsResponse::class.java, emptySet(), "prompts")

  @Volatile
  private var constructorRef: Constructor<AudioProfileResponse>? = null

  public override fun fromJson(reader: JsonReader): AudioProfileResponse {
    var id: String? = null
    var defaults: VoiceDefaultsResponse? = null
    var thinkingLoop: ThinkingLoopResponse? = null
    var prompts: AudioProfilePromptsResponse? = null
    // Starts with every bit set. Clearing bit 1 (0x2) marks that defaults was read, so a bit left
    // set asks the default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. An explicit JSON null throws here, while an
        // absent key is only reported after the object closes.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("id", "id", reader)
        1 -> {
          defaults = voiceDefaultsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("defaults",
              "defaults", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        // An explicit null and an absent key both leave thinkingLoop null.
        2 -> thinkingLoop = nullableThinkingLoopResponseAdapter.fromJson(reader)

        3 -> prompts = audioProfilePromptsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("prompts",
            "prompts", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with defaults present, mask0 goes from -1 to 0xfffffffd and this branch runs.
    // Without it, mask0 stays -1 and the reflective path supplies VoiceDefaultsResponse().
    if (mask0 == 0xfffffffd.toInt()) {
      return AudioProfileResponse(
          id = id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
          defaults = defaults as VoiceDefaultsResponse,
          thinkingLoop = thinkingLoop,
          prompts = prompts ?: throw JsonReaderErrors.missingProperty("prompts", "prompts", reader)
      )
    } else {
      // A race between threads only repeats the lookup, and the volatile field makes a stored
      // constructor visible to other threads.
      val localConstructor: Constructor<AudioProfileResponse> = this.constructorRef ?:
          AudioProfileResponse::class.java.getDeclaredConstructor(String::class.java,
          VoiceDefaultsResponse::class.java, ThinkingLoopResponse::class.java,
          AudioProfilePromptsResponse::class.java, Int::class.javaPrimitiveType, JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two trailing arguments are the mask and the null marker that the default-argument
      // constructor signature requires.
      return localConstructor.newInstance(
          id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
          defaults,
          thinkingLoop,
          prompts ?: throw JsonReaderErrors.missingProperty("prompts", "prompts", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AudioProfileResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("defaults")
    voiceDefaultsResponseAdapter.toJson(writer, value_.defaults)
    writer.name("thinkingLoop")
    nullableThinkingLoopResponseAdapter.toJson(writer, value_.thinkingLoop)
    writer.name("prompts")
    audioProfilePromptsResponseAdapter.toJson(writer, value_.prompts)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length: 21 characters of prefix, 20 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AudioProfileResponse").append(')')
    }
}
