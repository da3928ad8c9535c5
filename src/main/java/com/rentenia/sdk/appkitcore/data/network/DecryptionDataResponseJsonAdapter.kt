/*
 * Converts between a JSON object of five string fields and DecryptionDataResponse, driving both
 * directions from one names array. fromJson stores each known value at its name's index and skips
 * names it does not know. It checks for gaps only after the object closes. toJson writes the
 * fields in the order of the names array.
 */
package com.rentenia.sdk.appkitcore.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes DecryptionDataResponse (the adapter its generateAdapter asks for); all five
 * fields are mandatory and unknown keys are skipped.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class DecryptionDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DecryptionDataResponse>() {
  /**
   * This order is the contract for the whole adapter. Options.of receives it, selectName returns
   * its indices, and both the constructor call and the toJson pairing expect salt, iv, ciphertext,
   * tag and ephemeralPub at indices 0 to 4.
   */
  private val names = arrayOf("salt", "iv", "ciphertext", "tag", "ephemeralPub")

  private val options: JsonReader.Options = JsonReader.Options.of(*names)

  /**
   * One String adapter serves all five fields, since each of them is a string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "salt")

  public override fun fromJson(reader: JsonReader): DecryptionDataResponse {
    // Each slot stays null until its field is read, and a repeated key overwrites its slot, so the
    // last value wins.
    val values = arrayOfNulls<String>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      } else {
        values[index] = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(names[index], names[index], reader)
      }
    }
    reader.endObject()
    // firstOrNull returns the lowest missing index, so when iv and tag are both absent the error
    // names iv.
    val missing = names.indices.firstOrNull { values[it] == null }
    if (missing != null) throw Util.missingProperty(names[missing], names[missing], reader)
    // The !! casts cannot throw here, because the check above has already thrown on any null slot.
    return DecryptionDataResponse(
        salt = values[0]!!,
        iv = values[1]!!,
        ciphertext = values[2]!!,
        tag = values[3]!!,
        ephemeralPub = values[4]!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DecryptionDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // zip pairs names with values by position, giving five name and value writes. The values list
    // must therefore keep the same order as the names array.
    for ((name, value) in names.zip(listOf(value_.salt, value_.iv, value_.ciphertext, value_.tag, value_.ephemeralPub))) {
      writer.name(name)
      stringAdapter.toJson(writer, value)
    }
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DecryptionDataResponse)"
}
