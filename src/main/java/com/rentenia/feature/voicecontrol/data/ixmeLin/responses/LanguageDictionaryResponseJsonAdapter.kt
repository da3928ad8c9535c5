/*
 * Reads and writes LanguageDictionaryResponse as a JSON object with whitelist and blacklist string
 * arrays. fromJson collects each known key into a local variable and skips unknown keys. It builds
 * the response only after the object closes. toJson writes both keys in a fixed order, and both
 * list fields share one string-list adapter.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Adapter for [LanguageDictionaryResponse].
 */
class LanguageDictionaryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguageDictionaryResponse>() {
  /**
   * Positions here are the indexes selectName returns, so branch 0 is whitelist and branch 1 is
   * blacklist; reordering the names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "whitelist",
        "blacklist",
    )
  
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "whitelist")

  override fun fromJson(reader: JsonReader): LanguageDictionaryResponse {
    reader.beginObject()

    var whitelist: List<String>? = null
    var blacklist: List<String>? = null

    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails here, while an absent key fails below as a missing
          // property.
          whitelist = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("whitelist", "whitelist", reader)
        }

        1 -> {
          blacklist = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("blacklist", "blacklist", reader)
        }

        else -> continue
      }
    }

    reader.endObject()

    // Both lists are required, so a body of {"whitelist":[]} throws for blacklist.
    return LanguageDictionaryResponse(
      whitelist = whitelist ?: throw Util.missingProperty("whitelist", "whitelist", reader),
      blacklist = blacklist ?: throw Util.missingProperty("blacklist", "blacklist", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: LanguageDictionaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whitelist")
    listOfStringAdapter.toJson(writer, value_.whitelist)
    writer.name("blacklist")
    listOfStringAdapter.toJson(writer, value_.blacklist)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("LanguageDictionaryResponse").append(')') }
}
