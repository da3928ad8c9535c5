/*
 * Converts AssetsResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a precomputed options table and stores values in nullable locals. It
 * builds the object only after the closing brace, so key order in the input does not matter. Both
 * fields are required. toJson writes both keys in a fixed order.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class AssetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsResponse>() {
  /**
   * Positions here fix the when branches below: 0 is paywallURI, 1 is successURI.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paywallURI", "successURI")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "paywallURI")

  public override fun fromJson(reader: JsonReader): AssetsResponse {
    var paywallURI: String? = null
    var successURI: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, naming the property and the key; an absent key fails
        // later, at construction.
        0 -> paywallURI = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paywallURI",
            "paywallURI", reader)
        1 -> successURI = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successURI",
            "successURI", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetsResponse(
        paywallURI = paywallURI ?: throw Util.missingProperty("paywallURI", "paywallURI", reader),
        successURI = successURI ?: throw Util.missingProperty("successURI", "successURI", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssetsResponse?) {
    // A null top-level value is refused; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paywallURI")
    stringAdapter.toJson(writer, value_.paywallURI)
    writer.name("successURI")
    stringAdapter.toJson(writer, value_.successURI)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AssetsResponse").append(')') }
}
