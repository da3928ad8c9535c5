/*
 * Converts between a JSON object and AgentResponse. fromJson reads each known name with the
 * adapter for its type and skips unknown names. After the object ends, it calls the constructor
 * directly, because no parameter has a default and so neither a mask nor a reflected constructor
 * is needed. Five fields are required and two are nullable. toJson writes all seven keys in
 * options order and hands settings and the list to their own adapters.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonReaderErrors

/**
 * A [JsonAdapter][com.squareup.moshi.JsonAdapter] for [AgentResponse].
 */
@StabilityInferred(parameters = 0)
@Suppress("DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class AgentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgentResponse>() {
  /**
   * Each index matches a branch of the when in fromJson, so the names must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "iconURL",
      "inputOutputLanguageCannotBeSame", "settings", "availableCloudLanguages", "audioProfileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Boolean so the adapter can yield null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "inputOutputLanguageCannotBeSame")

  private val agentSettingsResponseAdapter: JsonAdapter<AgentSettingsResponse> =
      moshi.adapter(AgentSettingsResponse::class.java, emptySet(), "settings")

  /**
   * Types builds List<String> because a class literal alone would lose the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableCloudLanguages")

  override fun fromJson(reader: JsonReader): AgentResponse {
    var id: String? = null
    var label: String? = null
    var iconURL: String? = null
    var inputOutputLanguageCannotBeSame: Boolean? = null
    var settings: AgentSettingsResponse? = null
    var availableCloudLanguages: List<String>? = null
    var audioProfileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field throws on an explicit JSON null here and, if its key never appears,
        // throws missingProperty after the loop. A repeated key keeps its last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("id", "id",
            reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("label", "label",
            reader)
        2 -> iconURL = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("iconURL",
            "iconURL", reader)
        3 -> inputOutputLanguageCannotBeSame = nullableBooleanAdapter.fromJson(reader)
        4 -> settings = agentSettingsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
            "settings", "settings", reader)
        5 -> availableCloudLanguages = nullableListOfStringAdapter.fromJson(reader)
        6 -> audioProfileId = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("audioProfileId",
            "audioProfileId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AgentResponse(
        id = id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
        label = label ?: throw JsonReaderErrors.missingProperty("label", "label", reader),
        iconURL = iconURL ?: throw JsonReaderErrors.missingProperty("iconURL", "iconURL", reader),
        inputOutputLanguageCannotBeSame = inputOutputLanguageCannotBeSame,
        settings = settings ?: throw JsonReaderErrors.missingProperty("settings", "settings", reader),
        availableCloudLanguages = availableCloudLanguages,
        audioProfileId = audioProfileId ?: throw JsonReaderErrors.missingProperty("audioProfileId", "audioProfileId",
            reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. Nullable fields are passed to their nullable
   * adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: AgentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconURL)
    writer.name("inputOutputLanguageCannotBeSame")
    nullableBooleanAdapter.toJson(writer, value_.inputOutputLanguageCannotBeSame)
    writer.name("settings")
    agentSettingsResponseAdapter.toJson(writer, value_.settings)
    writer.name("availableCloudLanguages")
    nullableListOfStringAdapter.toJson(writer, value_.availableCloudLanguages)
    writer.name("audioProfileId")
    stringAdapter.toJson(writer, value_.audioProfileId)
    writer.endObject()
  }

  /**
   * 35 is exact: 21 for the prefix, 13 for the class name, and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AgentResponse").append(')') }
}
