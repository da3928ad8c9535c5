/*
 * Reads and writes ConversationPromptsResponse as a JSON object with languageCode and voices,
 * using a String adapter and a List adapter built from a parameterized type. fromJson follows the
 * same mask scheme as the audio profile adapter: bit 1 records that voices appeared. Only its
 * absence routes construction through the cached default-argument constructor.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import java.lang.reflect.Constructor

public class ConversationPromptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationPromptsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "voices")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

  /**
   * The parameterized List type lets Moshi supply a collection adapter that decodes each element
   * as VoiceConversationPromptsResponse.
   */
  private val listOfVoiceConversationPromptsResponseAdapter: JsonAdapter<List<VoiceConversationPromptsResponse>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, VoiceConversationPromptsResponse::class.java), emptySet(), "voices")

  @Volatile
  private var constructorRef: Constructor<ConversationPromptsResponse>? = null

  public override fun fromJson(reader: JsonReader): ConversationPromptsResponse {
    var languageCode: String? = null
    var voices: List<VoiceConversationPromptsResponse>? = null
    // The mask changes from -1 to 0xfffffffd only when voices is read, which tells the constructor
    // not to substitute emptyList().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws now, while a missing languageCode only throws after endObject.
        0 -> languageCode = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("languageCode",
            "languageCode", reader)

        1 -> {
          voices = listOfVoiceConversationPromptsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("voices",
              "voices", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"languageCode":"en"} leaves mask0 at -1, so the else branch builds the object with
    // voices defaulting to an empty list.
    if (mask0 == 0xfffffffd.toInt()) {
      return ConversationPromptsResponse(
          languageCode = languageCode ?: throw JsonReaderErrors.missingProperty("languageCode", "languageCode",
              reader),
          voices = voices as List<VoiceConversationPromptsResponse>
      )
    } else {
      val localConstructor: Constructor<ConversationPromptsResponse> = this.constructorRef ?:
          ConversationPromptsResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments end with the mask and the null marker required by the default-argument
      // constructor.
      return localConstructor.newInstance(
          languageCode ?: throw JsonReaderErrors.missingProperty("languageCode", "languageCode", reader),
          voices,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationPromptsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("voices")
    listOfVoiceConversationPromptsResponseAdapter.toJson(writer, value_.voices)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length: 21 characters of prefix, 27 of the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationPromptsResponse").append(')')
    }
}
