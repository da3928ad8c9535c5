/*
 * Converts between a JSON object and VoiceSystemPromptsResponse, whose seven fields are all
 * strings. fromJson reads the object once with a single string adapter, and mask0 records which of
 * the six defaultable fields appeared. If all six appeared, it calls the primary constructor.
 * Otherwise it looks up the Kotlin defaults constructor by reflection once, caches it in
 * constructorRef, and passes mask0 so that absent fields take their declared defaults. toJson
 * always writes all seven keys.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors

/**
 * A [JsonAdapter][com.squareup.moshi.JsonAdapter] for [VoiceSystemPromptsResponse].
 */
@StabilityInferred(parameters = 0)
@Suppress("DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class VoiceSystemPromptsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoiceSystemPromptsResponse>() {
  /**
   * Index i is both the branch number in fromJson and the mask bit 1 shl i, so reordering or
   * inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voiceId", "unavailable",
      "noInternet", "quotaExceeded", "voiceControlDisabled", "subscriptionRequired",
      "noVoiceModelFound")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "voiceId")

  @Volatile
  private var constructorRef: Constructor<VoiceSystemPromptsResponse>? = null

  override fun fromJson(reader: JsonReader): VoiceSystemPromptsResponse {
    var voiceId: String? = null
    var unavailable: String? = null
    var noInternet: String? = null
    var quotaExceeded: String? = null
    var voiceControlDisabled: String? = null
    var subscriptionRequired: String? = null
    var noVoiceModelFound: String? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // voiceId has no default, so it clears no bit. An explicit JSON null throws here, while an
        // absent key throws missingProperty after the loop. A repeated key keeps its last value.
        0 -> voiceId = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("voiceId", "voiceId",
            reader)
        1 -> {
          unavailable = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("unavailable",
              "unavailable", reader)
          // The null check runs before the bit is cleared, so a cleared bit always means a
          // non-null value was stored.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          noInternet = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("noInternet",
              "noInternet", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          quotaExceeded = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("quotaExceeded",
              "quotaExceeded", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          voiceControlDisabled = stringAdapter.fromJson(reader) ?:
              throw JsonReaderErrors.unexpectedNull("voiceControlDisabled", "voiceControlDisabled", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          subscriptionRequired = stringAdapter.fromJson(reader) ?:
              throw JsonReaderErrors.unexpectedNull("subscriptionRequired", "subscriptionRequired", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          noVoiceModelFound = stringAdapter.fromJson(reader) ?:
              throw JsonReaderErrors.unexpectedNull("noVoiceModelFound", "noVoiceModelFound", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -127 is -1 with bits 0x2 through 0x40 (126 in total) cleared, which is what the as String
    // casts below rely on. Example: if only noInternet is absent, bit 0x4 stays set, mask0 is
    // -123, and control falls through to the defaults constructor.
    if (mask0 == -127) {
      // All defaulted parameters were present.
      return VoiceSystemPromptsResponse(
          voiceId = voiceId ?: throw JsonReaderErrors.missingProperty("voiceId", "voiceId", reader),
          unavailable = unavailable as String,
          noInternet = noInternet as String,
          quotaExceeded = quotaExceeded as String,
          voiceControlDisabled = voiceControlDisabled as String,
          subscriptionRequired = subscriptionRequired as String,
          noVoiceModelFound = noVoiceModelFound as String
      )
    }
    // Some parameters are missing, so the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<VoiceSystemPromptsResponse> = this.constructorRef
        ?: VoiceSystemPromptsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments are the seven strings, then the mask whose set bits name the parameters to
    // default, then null for the marker. The absent fields passed as null are ignored because
    // their bits are set.
    return localConstructor.newInstance(
        voiceId ?: throw JsonReaderErrors.missingProperty("voiceId", "voiceId", reader),
        unavailable,
        noInternet,
        quotaExceeded,
        voiceControlDisabled,
        subscriptionRequired,
        noVoiceModelFound,
        mask0,
        null
    )
  }

  /**
   * Defaulted fields are written too, so the output always has all seven keys in options order.
   */
  override fun toJson(writer: JsonWriter, value_: VoiceSystemPromptsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voiceId")
    stringAdapter.toJson(writer, value_.voiceId)
    writer.name("unavailable")
    stringAdapter.toJson(writer, value_.unavailable)
    writer.name("noInternet")
    stringAdapter.toJson(writer, value_.noInternet)
    writer.name("quotaExceeded")
    stringAdapter.toJson(writer, value_.quotaExceeded)
    writer.name("voiceControlDisabled")
    stringAdapter.toJson(writer, value_.voiceControlDisabled)
    writer.name("subscriptionRequired")
    stringAdapter.toJson(writer, value_.subscriptionRequired)
    writer.name("noVoiceModelFound")
    stringAdapter.toJson(writer, value_.noVoiceModelFound)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name, and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VoiceSystemPromptsResponse").append(')') }
}
