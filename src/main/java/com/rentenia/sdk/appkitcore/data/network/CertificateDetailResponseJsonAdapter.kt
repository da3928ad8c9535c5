/*
 * Converts a JSON object holding a hash string to and from CertificateDetailResponse through
 * Moshi's streaming reader and writer. fromJson walks the object's names and hands the hash value
 * to the String adapter. toJson writes the single hash field.
 */
package com.rentenia.sdk.appkitcore.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes CertificateDetailResponse (the adapter its generateAdapter asks for); the hash
 * is mandatory and unknown keys are skipped.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class CertificateDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateDetailResponse>() {
  /**
   * Lets selectName match names against a prepared list, returning 0 for "hash" and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

  public override fun fromJson(reader: JsonReader): CertificateDetailResponse {
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for hash fails here with an unexpected-null error. If hash appears twice,
        // the later value overwrites the earlier one.
        0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, when no hash key was present, for example
    // {} or {"other": 1}.
    return CertificateDetailResponse(hash = hash ?: throw Util.missingProperty("hash", "hash", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CertificateDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output always has exactly one key, whatever extra keys the input carried.
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CertificateDetailResponse)"
}
