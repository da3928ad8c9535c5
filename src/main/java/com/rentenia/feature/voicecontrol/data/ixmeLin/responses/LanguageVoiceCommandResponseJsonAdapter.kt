/*
 * Converts LanguageVoiceCommandResponse to and from a JSON object with command, phrases, prompt
 * and uiText. fromJson reads known keys into locals and records in a bitmask which optional keys
 * appeared. If both appeared, it calls the primary constructor. Otherwise it passes the mask to
 * Kotlin's defaults constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all four keys in a fixed order.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [LanguageVoiceCommandResponse].
 */
class LanguageVoiceCommandResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguageVoiceCommandResponse>() {
  /**
   * Indexes 0 to 3 here select the when branches in fromJson, and the same positions give mask
   * bits 2 and 3 for prompt and uiText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "command",
        "phrases",
        "prompt",
        "uiText",
    )
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "command")
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "phrases")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "prompt")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uiText")

  /**
   * Filled on the first use of the defaults path; concurrent first calls may each look up the
   * constructor, and whichever write lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<LanguageVoiceCommandResponse>?
      = null

  override fun fromJson(reader: JsonReader): LanguageVoiceCommandResponse {
    reader.beginObject()

    var command: String? = null
    var phrases: List<String>? = null
    var prompt: Boolean? = null
    var uiText: String? = null
    // Starts with every bit set; a set bit marks a parameter whose default should apply, so
    // reading a key clears its bit.
    var masked0 = -1

    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          command = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("command", "command", reader)
        }

        1 -> {
          phrases = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phrases", "phrases", reader)
        }

        2 -> {
          prompt = nullableBooleanAdapter.fromJson(reader)

          // Cleared even when the value is JSON null, so an explicit null is passed through as
          // null rather than defaulted.
          masked0 = masked0.and(0x00000004.inv())
        }

        3 -> {
          uiText = nullableStringAdapter.fromJson(reader)

          masked0 = masked0.and(0x00000008.inv())
        }

        else -> continue
      }
    }

    reader.endObject()

    // All optional properties were present: call the primary constructor directly
    if (masked0 == 0x0000000c.inv()) {
      return LanguageVoiceCommandResponse(
          command = command ?: throw Util.missingProperty("command", "command", reader),
          phrases = phrases ?: throw Util.missingProperty("phrases", "phrases", reader),
          prompt = prompt,
          uiText = uiText,
      )
    }

    // Otherwise use the synthetic defaults constructor so missing properties get their default values
    val localConstructor: Constructor<LanguageVoiceCommandResponse> = this.constructorRef
        ?: LanguageVoiceCommandResponse::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // With only prompt present, masked0 is ~0x4, so bit 3 stays set and uiText takes its default
    // of null; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        command ?: throw Util.missingProperty("command", "command", reader),
        phrases ?: throw Util.missingProperty("phrases", "phrases", reader),
        prompt,
        uiText,
        masked0,
        null,
    )
  }

  /**
   * A null prompt or uiText is handed to its nullable adapter rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: LanguageVoiceCommandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    stringAdapter.toJson(writer, value_.command)
    writer.name("phrases")
    listOfStringAdapter.toJson(writer, value_.phrases)
    writer.name("prompt")
    nullableBooleanAdapter.toJson(writer, value_.prompt)
    writer.name("uiText")
    nullableStringAdapter.toJson(writer, value_.uiText)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("LanguageVoiceCommandResponse").append(')') }
}
