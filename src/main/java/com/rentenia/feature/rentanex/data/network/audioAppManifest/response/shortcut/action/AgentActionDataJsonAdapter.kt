/*
 * Converts between a JSON object and AgentActionData with Moshi. fromJson walks the object's names
 * once and stores each recognized value, then checks that both were seen before building the
 * object. toJson writes both fields in a fixed order. Both fields share one String adapter, which
 * is fetched from the Moshi instance when the adapter is built.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AgentActionDataJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<AgentActionData>() {
  /**
   * selectName returns the position of a matched name in this list, so 0 is agentId and 1 is
   * action; reordering the list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentId", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agentId")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AgentActionData {
    reader.beginObject()

    var agentId: String? = null
    var action: String? = null

    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so {"agentId":"a","agentId":"b"} yields b;
      // an explicit null throws at once rather than waiting for the missing-property check.
      when (reader.selectName(options)) {
        0 -> agentId = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("agentId", "agentId", reader)
        1 -> action = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("action", "action", reader)
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return AgentActionData(
      agentId ?: throw missingProperty("agentId", "agentId", reader),
      action ?: throw missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AgentActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentId")
    stringAdapter.toJson(writer, value_.agentId)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AgentActionData").append(')')
  }
}
